/*
 * Turns a list of requests into two encodings: a text listing and a byte form. toString writes a
 * header and then each request's document text on its own line. toBytes builds nested key/value
 * objects through methods that ClassResolver looks up by reflection and caches in
 * ClassResolver.methodCache. For each request it maps every group name to that group's element
 * flags, adds the request details and doc type, and turns the items object into bytes. It then
 * wraps those bytes, adds them to a docRequests object, and finally turns a top-level
 * version/docRequests object into bytes. Every method also updates the static guard and guardState
 * counters, and toBytes updates the static seeds of ItemGroup and PackageRecord.
 */
package mdoc;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import guard.ClassResolver;

import o.GroupNode;
import o.ItemEntry;
import o.ItemGroup;
import o.PackageRecord;
import o.ReflectiveCrypto;

public final class RequestDocument implements Encodable {

  /**
   * Filled once by of and never changed afterwards; both encoders walk it in list order, so output
   * order follows the order of the list given to of.
   */
  private final List<Request> items = new ArrayList<>();
  // Static counters that drive the parity checks in every method.
  private static int guard = 0;
  private static int guardState = 1;

  /**
   * Private so that of is the only way to build an instance, which keeps items set before either
   * encoder runs.
   */
  private RequestDocument() {}

  /**
   * ArrayList.addAll copies the element references, so later changes to the caller's list do not
   * reach this document, while the Request objects themselves are shared. A null list fails in
   * addAll.
   */
  public static RequestDocument of(List<Request> requests) {
    RequestDocument requestDoc = new RequestDocument();
    requestDoc.items.addAll(requests);
    int state = guardState;
    // This expression is state XOR 0x31, and the next two lines add the carry bits back, so i2
    // ends up as state + 49. With the initial guardState of 1, i2 is 50, guard becomes 50, and the
    // even value lets the method return.
    int i = state & ~0x31 | ~state & 0x31;
    int i1 = (state & 0x31) << 1;
    int i2 = ((i | i1) << 1) - (i1 ^ i);
    guard = i2 % 128;
    if (i2 % 2 != 0) {
      throw new NullPointerException();
    }
    return requestDoc;
  }

  @Override
  public String toString() {
    // 25 is only the starting capacity; the builder grows as each document's text is appended.
    StringBuilder sb = new StringBuilder(25);
    sb.append("version1.0\n");
    sb.append("docRequests");
    Iterator<Request> it = items.iterator();
    // step seeds guardState for the first pass; each later pass uses guard + 85 instead.
    int step = guard + 37;
    while (true) {
      guardState = step % 128;
      // An empty items list still yields the two header pieces, with nothing after "docRequests".
      if (!it.hasNext()) {
        String str = sb.toString();
        int g = guard;
        int i2 = g & 0x39;
        int i3 = g ^ 0x39 | i2;
        // Because (g & 0x39) + (g | 0x39) equals g + 57, guardState becomes (guard + 57) % 128 and
        // the text is returned only when that sum is odd.
        int i4 = (i2 & i3) + (i3 | i2);
        guardState = i4 % 128;
        if (i4 % 2 == 0) {
          throw new ArithmeticException();
        }
        return str;
      }
      int state = guardState;
      int i1 = state & 0xd;
      // i2 works out to guardState + 13, and its parity picks which branch appends the document.
      // Both branches append the same text and differ only in the separator code, with 10 being a
      // newline.
      int i2 = i1 + (state ^ 0xd | i1);
      guard = i2 % 128;
      int separator;
      if (i2 % 2 != 0) {
        sb.append(it.next().getDocument().toString());
        separator = 112;
      } else {
        sb.append(it.next().getDocument().toString());
        separator = 10;
      }
      sb.append((char) separator);
      step = guard + 85;
    }
  }

  // Builder methods are resolved reflectively and cached by key.
  public byte[] toBytes() {
    // Every reflective call below sits in its own try block. A failure is stored in error and
    // control breaks out to the unwrap code after the labelled block, so the partly built objects
    // are dropped and nothing is returned.
    try {
      int g = guard;
      guardState = ((g & 0x2b) + (g | 0x2b)) % 128;
      Throwable error;
      // A failure in the very first lookup uses break failed, which skips the request loop
      // entirely.
      failed: {
        Object docRequests;
        try {
          // docRequests is the static no-argument result that collects one entry per request
          // through getCheckAfter further down, and it is placed under "docRequests" at the end.
          Object method = ClassResolver.methodCache.get(1052532489);
          if (method == null) {
            char c = (char) (23182 - Color.red(0));
            int i1 = 29 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            // On a cache miss, the class comes from ClassResolver.resolve and the method is looked
            // up on it. The put on the next line makes later calls skip that lookup.
            method = ((Class) ClassResolver.resolve(c, i1,
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5375))
                .getMethod("JCERSAPublicKey", null);
            ClassResolver.methodCache.put(1052532489, method);
          }
          docRequests = ((Method) method).invoke(null, null);
        } catch (Throwable e) {
          error = e;
          break failed;
        }
        Iterator<Request> reqIter = items.iterator();
        int i1 = guard;
        int i2 = i1 ^ 0x37;
        int i3 = (i1 & 0x37 | i2) << 1;
        int i4 = -i2;
        // The arithmetic reduces to guard + 55; the loop starts from that guardState.
        guardState = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
        // An unlabelled break inside this loop and break requests from the nested loops both leave
        // this loop and reach the unwrap code with error already set.
        requests: while (true) {
          // Only once every request has been added does the top-level object get built and turned
          // into bytes.
          if (!reqIter.hasNext()) {
            byte[] bs;
            try {
              Object method = ClassResolver.methodCache.get(1694154442);
              if (method == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                method = ((Class) ClassResolver.resolve((char) ((convertQuartSecToDecDegrees
                    > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 23182),
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                    + 28, TextUtils.getOffsetBefore("", 0) + 5375)).getMethod("addByteArrays", null);
                ClassResolver.methodCache.put(1694154442, method);
              }
              Object root = ((Method) method).invoke(null, null);
              Object[] args = {"version", "1.0"};
              // All two-argument lookups in this method share cache key -376602127. Whichever
              // lookup misses first fills the entry, and every other site then reuses that method
              // regardless of the resolve arguments it would have used.
              Object putMethod = ClassResolver.methodCache.get(-376602127);
              if (putMethod == null) {
                char c = (char) (23182 - View.MeasureSpec.makeMeasureSpec(0, 0));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float maxVolume = AudioTrack.getMaxVolume();
                putMethod = ((Class) ClassResolver.resolve(c,
                    29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    5376 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                ClassResolver.methodCache.put(-376602127, putMethod);
              }
              // Each put call's return value is what the next call runs on, so "docRequests" is
              // added to the result of the "version" call and the encoder runs on withRequests.
              Object withVersion = ((Method) putMethod).invoke(root, args);
              Object[] args1 = {"docRequests", docRequests};
              Object putMethod1 = ClassResolver.methodCache.get(-376602127);
              if (putMethod1 == null) {
                putMethod1 = ((Class) ClassResolver.resolve((char) (23182
                    - TextUtils.getOffsetAfter("", 0)), View.MeasureSpec.getSize(0) + 29,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5375))
                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                ClassResolver.methodCache.put(-376602127, putMethod1);
              }
              Object withRequests = ((Method) putMethod1).invoke(withVersion, args1);
              Object encodeMethod = ClassResolver.methodCache.get(-673554959);
              if (encodeMethod == null) {
                encodeMethod = ((Class) ClassResolver.resolve((char) (Color.alpha(0)
                    + 23182), 29 - TextUtils.getCapsMode("", 0, 0),
                    View.MeasureSpec.getMode(0) + 5375)).getMethod("GOST28147Mappings", null);
                ClassResolver.methodCache.put(-673554959, encodeMethod);
              }
              // The GOST28147Mappings result is cast to byte[]; if it returns another type, the
              // ClassCastException escapes the inner catch and reaches the outer one.
              bs = (byte[]) ((Method) encodeMethod).invoke(withRequests, null);
            } catch (Throwable e) {
              error = e;
              break;
            }
            int state = guardState;
            int i5 = state ^ 0xb;
            int i6 = (state & 0xb) << 1;
            // i7 equals guardState + 11, and the bytes are returned only when it is even.
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            guard = i7 % 128;
            if (i7 % 2 != 0) {
              throw new NullPointerException();
            }
            return bs;
          }
          // The parity of guard + 63 picks the path. The even path builds nothing for the request
          // and ends in a NullPointerException, while the odd path below does the per-request
          // encoding.
          int i5 = guard + 63;
          guardState = i5 % 128;
          if (i5 % 2 == 0) {
            Request request = reqIter.next();
            try {
              Object method = ClassResolver.methodCache.get(1694154442);
              if (method == null) {
                method = ((Class) ClassResolver.resolve((char) (View.resolveSizeAndState(0,
                    0, 0) + 23182), (ViewConfiguration.getJumpTapTimeout() >> 16) + 29,
                    View.MeasureSpec.getSize(0) + 5375)).getMethod("addByteArrays", null);
                ClassResolver.methodCache.put(1694154442, method);
              }
              ((Method) method).invoke(null, null);
            } catch (Throwable e) {
              error = e;
              break;
            }
            ((PackageRecord) request.getDocument()).getNodes().iterator();
            throw new NullPointerException();
          }
          Request request = reqIter.next();
          Object nameSpaces;
          try {
            Object method = ClassResolver.methodCache.get(1694154442);
            if (method == null) {
              char c = (char) (Color.argb(0, 0, 0, 0) + 23182);
              int i6 = 29 - View.resolveSize(0, 0);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              method = ((Class) ClassResolver.resolve(c, i6,
                  (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5374))
                  .getMethod("addByteArrays", null);
              ClassResolver.methodCache.put(1694154442, method);
            }
            // nameSpaces is a fresh object that receives one entry per group, keyed by the group
            // name.
            nameSpaces = ((Method) method).invoke(null, null);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // ClassCastException unless getDocument() returns a PackageRecord.
          PackageRecord document = (PackageRecord) request.getDocument();
          Iterator<GroupNode> groupIter = document.getNodes().iterator();
          int i6 = guard;
          // (i6 & 0xe) + (i6 | 0xe) - 1 is guard + 13.
          guardState = ((i6 & 0xe) + (i6 | 0xe) - 1) % 128;
          while (groupIter.hasNext()) {
            int i7 = guard;
            int i8 = i7 & 0x1f;
            int i9 = i7 ^ 0x1f | i8;
            guardState = ((i8 ^ i9) + ((i9 & i8) << 1)) % 128;
            // Each node must be an ItemGroup, or the cast throws ClassCastException outside any of
            // the inner catch blocks.
            ItemGroup group = (ItemGroup) groupIter.next();
            Object elements;
            try {
              Object method = ClassResolver.methodCache.get(1694154442);
              if (method == null) {
                char c = (char) (android.os.Process.getGidForName("") + 23183);
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ClassResolver.resolve(c,
                    29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    5375 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("addByteArrays", null);
                ClassResolver.methodCache.put(1694154442, method);
              }
              // A new elements object is made for each group so that flags from one group never
              // land in another group's entry.
              elements = ((Method) method).invoke(null, null);
            } catch (Throwable e) {
              error = e;
              break requests;
            }
            // The LinkedHashMap copy keeps the iteration order of group.entries, so elements are
            // added in that order. Entries added to the group while this loop runs are not seen.
            Map attributes = new LinkedHashMap<>(group.entries);
            int counter = ItemGroup.stateIndex;
            // The arithmetic is counter + 109. For example, a stateIndex of 0 gives a stateSeed of
            // 109, and a stateIndex of 30 gives 139 % 128 = 11.
            ItemGroup.stateSeed = (((counter | 0x6e) << 1) - (counter ^ 0x6e) - 1) % 128;
            Iterator entryIter = attributes.entrySet().iterator();
            int state = guardState;
            guard = ((state & 7) - ~(state | 7) - 1) % 128;
            while (entryIter.hasNext()) {
              guard = (guardState + 15) % 128;
              Map.Entry entry = (Map.Entry) entryIter.next();
              Object key = entry.getKey();
              // Each value must be an ItemEntry, and only its isSet flag is stored, boxed as a
              // Boolean, under the entry's key.
              Boolean value = ((ItemEntry) entry.getValue()).isSet();
              try {
                Object[] args = {key, value};
                Object method = ClassResolver.methodCache.get(-376602127);
                if (method == null) {
                  float length = PointF.length(0.0F, 0.0F);
                  method = ((Class) ClassResolver.resolve((char) ((length
                      > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 23182),
                      (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29,
                      Drawable.resolveOpacity(0, 0) + 5375))
                      .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                  ClassResolver.methodCache.put(-376602127, method);
                }
                ((Method) method).invoke(elements, args);
              } catch (Throwable e) {
                error = e;
                break requests;
              }
              int i10 = guard;
              guardState = ((i10 & 0x65) + (i10 | 0x65)) % 128;
            }
            // The group name becomes the key in nameSpaces. Two groups with the same name both
            // call put with that key.
            String name = group.getName();
            try {
              Object[] args = {name, elements};
              Object method = ClassResolver.methodCache.get(-376602127);
              if (method == null) {
                method = ((Class) ClassResolver.resolve((char) (23182
                    - Drawable.resolveOpacity(0, 0)),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29, Color.blue(0) + 5375))
                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                ClassResolver.methodCache.put(-376602127, method);
              }
              ((Method) method).invoke(nameSpaces, args);
            } catch (Throwable e) {
              error = e;
              break requests;
            }
            int state1 = guardState;
            int i10 = state1 ^ 0x13;
            int i11 = (state1 & 0x13 | i10) << 1;
            int i12 = -i10;
            guard = ((i11 ^ i12) + ((i11 & i12) << 1)) % 128;
          }
          Object requestInfo;
          try {
            Object method = ClassResolver.methodCache.get(1694154442);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23181);
              int i7 = 29 - (ViewConfiguration.getJumpTapTimeout() >> 16);
              float length = PointF.length(0.0F, 0.0F);
              method = ((Class) ClassResolver.resolve(c, i7,
                  (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5375))
                  .getMethod("addByteArrays", null);
              ClassResolver.methodCache.put(1694154442, method);
            }
            // requestInfo is a fresh object that receives every key and value from the document's
            // details map.
            requestInfo = ((Method) method).invoke(null, null);
          } catch (Throwable e) {
            error = e;
            break;
          }
          int counter = PackageRecord.stateIndex;
          // The second assignment replaces the first. With counter 0, PackageRecord.stateSeed becomes 49
          // and then 31.
          PackageRecord.stateSeed = ((counter & 0x31) + (counter | 0x31)) % 128;
          Map<String, String> info = document.details;
          PackageRecord.stateSeed = (-2 - ~(counter + 32)) % 128;
          Iterator<String> keyIter = info.keySet().iterator();
          int state = guardState;
          guard = ((state ^ 0x31) + ((state & 0x31) << 1)) % 128;
          while (keyIter.hasNext()) {
            // The parity of guard + 77 picks between two paths that make the same put call. The
            // even path then throws, so only the odd path continues with the next key.
            int i7 = guard + 77;
            guardState = i7 % 128;
            if (i7 % 2 == 0) {
              String key = keyIter.next();
              Object value = info.get(key);
              try {
                Object[] args = {key, value};
                Object method = ClassResolver.methodCache.get(-376602127);
                if (method == null) {
                  char c = (char) ((android.os.Process.myTid() >> 22) + 23182);
                  int i8 = 29 - Color.green(0);
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  method = ((Class) ClassResolver.resolve(c, i8,
                      (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                      + 5374))
                      .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                  ClassResolver.methodCache.put(-376602127, method);
                }
                ((Method) method).invoke(requestInfo, args);
              } catch (Throwable e) {
                error = e;
                break requests;
              }
              throw new NullPointerException();
            }
            String key = keyIter.next();
            // The value is read back through get rather than taken from an entry, so each key
            // costs a second map lookup.
            Object value = info.get(key);
            try {
              Object[] args = {key, value};
              Object method = ClassResolver.methodCache.get(-376602127);
              if (method == null) {
                method = ((Class) ClassResolver.resolve((char) (Color.alpha(0)
                    + 23182), 29 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5375))
                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                ClassResolver.methodCache.put(-376602127, method);
              }
              ((Method) method).invoke(requestInfo, args);
            } catch (Throwable e) {
              error = e;
              break requests;
            }
            int state1 = guardState;
            // The expression reduces to guardState + 33.
            guard = (((state1 ^ 0x21 | state1 & 0x21) << 1)
                - ~-(state1 & ~0x21 | ~state1 & 0x21) - 1) % 128;
          }
          Object itemsRequest;
          try {
            Object method = ClassResolver.methodCache.get(1694154442);
            if (method == null) {
              method = ((Class) ClassResolver.resolve((char) (23182
                  - ExpandableListView.getPackedPositionType(0L)),
                  29 - (android.os.Process.myTid() >> 22),
                  5375 - ExpandableListView.getPackedPositionGroup(0L)))
                  .getMethod("addByteArrays", null);
              ClassResolver.methodCache.put(1694154442, method);
            }
            // The "nameSpaces" entry always goes into itemsRequest, even when the document has no
            // groups.
            Object map = ((Method) method).invoke(null, null);
            Object[] args = {"nameSpaces", nameSpaces};
            Object putMethod = ClassResolver.methodCache.get(-376602127);
            if (putMethod == null) {
              putMethod = ((Class) ClassResolver.resolve((char) (23182
                  - (ViewConfiguration.getTapTimeout() >> 16)), View.getDefaultSize(0, 0) + 29,
                  5375 - TextUtils.indexOf("", "", 0)))
                  .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
              ClassResolver.methodCache.put(-376602127, putMethod);
            }
            itemsRequest = ((Method) putMethod).invoke(map, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // A null docType is left out rather than stored. getLabel() is called twice and both
          // calls must agree.
          if (document.getLabel() != null) {
            int i7 = guard;
            int i8 = i7 | 0x59;
            // Reduces to guard + 89; guard is then set to guardState + 101 once the doc type has
            // been added.
            guardState = ((i8 << 1) - (~(i7 & 0x59) & i8)) % 128;
            String docType = document.getLabel();
            try {
              Object[] args = {"docType", docType};
              Object method = ClassResolver.methodCache.get(-376602127);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ((Class) ClassResolver.resolve((char) ((complexToFloat
                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23182),
                    29 - View.MeasureSpec.getMode(0),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 5375))
                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                ClassResolver.methodCache.put(-376602127, method);
              }
              ((Method) method).invoke(itemsRequest, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            int state1 = guardState;
            guard = (((state1 | 0x65) << 1) - (state1 ^ 0x65)) % 128;
          }
          Collection collection;
          try {
            Object method = ClassResolver.methodCache.get(217299473);
            if (method == null) {
              method = ((Class) ClassResolver.resolve((char) (23182 - Color.blue(0)),
                  29 - (ViewConfiguration.getTouchSlop() >> 8),
                  5375 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                  .getMethod("printStackTrace", null);
              ClassResolver.methodCache.put(217299473, method);
            }
            // The printStackTrace method invoked on requestInfo must return a Collection. Its
            // emptiness decides on the next line whether "requestInfo" is added at all.
            collection = (Collection) ((Method) method).invoke(requestInfo, null);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // With empty details, itemsRequest holds only "nameSpaces" and possibly "docType".
          if (!collection.isEmpty()) {
            int i7 = guard;
            int i8 = i7 & 0x5b;
            int i9 = (i7 | 0x5b) & ~i8;
            int i10 = i8 << 1;
            // i9 is guard XOR 0x5b and i10 is twice their common bits, so i11 is guard + 91. An
            // even sum takes the branch that adds "requestInfo" and then throws, and an odd sum
            // takes the plain add below.
            int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
            guardState = i11 % 128;
            if (i11 % 2 == 0) {
              try {
                Object[] args = {"requestInfo", requestInfo};
                Object method = ClassResolver.methodCache.get(-376602127);
                if (method == null) {
                  char c = (char) (TextUtils.indexOf("", "", 0, 0) + 23182);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  method = ((Class) ClassResolver.resolve(c,
                      (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 28,
                      5375 - Color.argb(0, 0, 0, 0)))
                      .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                  ClassResolver.methodCache.put(-376602127, method);
                }
                ((Method) method).invoke(itemsRequest, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
              throw new NullPointerException();
            }
            try {
              Object[] args = {"requestInfo", requestInfo};
              Object method = ClassResolver.methodCache.get(-376602127);
              if (method == null) {
                method = ((Class) ClassResolver.resolve((char) (23182
                    - TextUtils.indexOf("", "", 0)),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 29,
                    5374 - TextUtils.indexOf("", '0')))
                    .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
                ClassResolver.methodCache.put(-376602127, method);
              }
              ((Method) method).invoke(itemsRequest, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          byte[] bs;
          try {
            Object method = ClassResolver.methodCache.get(-673554959);
            if (method == null) {
              char c = (char) (23181 - MotionEvent.axisFromString(""));
              float scrollFriction = ViewConfiguration.getScrollFriction();
              float length = PointF.length(0.0F, 0.0F);
              method = ((Class) ClassResolver.resolve(c,
                  30 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                  5375 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                  .getMethod("GOST28147Mappings", null);
              ClassResolver.methodCache.put(-673554959, method);
            }
            // The items object is turned into bytes on its own before being wrapped, so the bytes
            // stored for each request are fixed at this point.
            bs = (byte[]) ((Method) method).invoke(itemsRequest, null);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // The wrapped value, not the raw array, is what goes under the "itemsRequest" key.
          Comparable wrapped = ReflectiveCrypto.invokeWithArrayInt(bs);
          try {
            Object method = ClassResolver.methodCache.get(1694154442);
            if (method == null) {
              method = ((Class) ClassResolver.resolve((char) (23182
                  - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                  KeyEvent.normalizeMetaState(0) + 29, 5375 - Color.green(0)))
                  .getMethod("addByteArrays", null);
              ClassResolver.methodCache.put(1694154442, method);
            }
            Object map = ((Method) method).invoke(null, null);
            Object[] args = {"itemsRequest", wrapped};
            Object putMethod = ClassResolver.methodCache.get(-376602127);
            if (putMethod == null) {
              putMethod = ((Class) ClassResolver.resolve((char) (23182
                  - View.MeasureSpec.makeMeasureSpec(0, 0)), 28 - TextUtils.indexOf("", '0'),
                  5375 - (android.os.Process.myPid() >> 22)))
                  .getMethod("JcePasswordAuthenticatedRecipient1", Object.class, Object.class);
              ClassResolver.methodCache.put(-376602127, putMethod);
            }
            // The add method's single parameter type is itself resolved through ClassResolver, and
            // the map returned by put is passed as the only argument.
            Object[] addArgs = {((Method) putMethod).invoke(map, args)};
            Object addMethod = ClassResolver.methodCache.get(793785476);
            if (addMethod == null) {
              addMethod = ((Class) ClassResolver.resolve((char) (23181
                  - MotionEvent.axisFromString("")), KeyEvent.normalizeMetaState(0) + 29,
                  5375 - ExpandableListView.getPackedPositionType(0L)))
                  .getMethod("getCheckAfter",
                  (Class) ClassResolver.resolve((char) (KeyEvent.keyCodeFromString("")
                  + 23182), View.MeasureSpec.getSize(0) + 29, View.resolveSize(0, 0) + 5375));
              ClassResolver.methodCache.put(793785476, addMethod);
            }
            ((Method) addMethod).invoke(docRequests, addArgs);
          } catch (Throwable e) {
            error = e;
            break;
          }
          int state1 = guardState;
          int i7 = state1 & 3;
          // (state1 & 3) + (state1 | 3) is guardState + 3, which seeds guard for the next request.
          guard = (i7 + (state1 ^ 3 | i7)) % 128;
        }
      }
      // Unwrap reflective invocation failures.
      Throwable cause = error.getCause();
      // Method.invoke wraps an exception thrown by the target method in an
      // InvocationTargetException whose cause is the original. When there is no cause, the caught
      // throwable itself is thrown.
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable t) {
      // The outer catch also catches what the lines above throw, so every failure leaves through
      // rethrow, unchecked types and checked ones alike.
      throw rethrow(t);
    }
  }

  /**
   * The unchecked warning comes from the cast to T, which is erased at runtime, so no check is
   * done there.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The caller infers T as an unchecked type, which lets a checked throwable pass without a
    // throws clause. The method never returns normally; its RuntimeException return type only lets
    // call sites write throw rethrow(t).
    throw (T) thrown;
  }
}
