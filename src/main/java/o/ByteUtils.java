/*
 * Wraps a native crypto layer. randomBytes and fillAll get random bytes through fillBytes, which
 * asks nativeBytes for a buffer from NativeCrypto.readBuffer and copies it in. xorBytes combines
 * arrays in Java, and the digest and transform methods pass their inputs to NativeCrypto. Around
 * these calls most methods rewrite the shared static counters lastState and nextState, and many
 * throw NullPointerException or ArithmeticException depending on the parity of an intermediate
 * sum, so the outcome of a call can depend on the calls made before it. digest, transform and
 * transformChecked run ControlFlags.check, and a failed native read calls ControlFlags.mark.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.DdlRunTimeException;
import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.medl.MK;

import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/**
 * Utility methods for byte manipulation.
 */
public class ByteUtils {
  // Counters scrambled on every call.
  private static int lastState, nextState = 1;

  /**
   * Generates and returns a byte array of random bytes with length matching the specified length.
   *
   * @param length the number of random bytes to generate
   * @return a byte array containing random bytes
   */
  public static byte[] randomBytes(int length) {
      // The bit expressions in this class add a constant to a counter, since ((a|b)<<1)-(a^b) and
      // (a^b)+((a&b)<<1) both equal a+b. From the initial nextState of 1, lastState becomes 1 + 35
      // = 36.
      int state = nextState;
      int common = state & 0x23;
      int merged = state ^ 0x23 | common;
      lastState = (((common | merged) << 1) - (merged ^ common)) % 128;
    // A negative length makes the array creation throw NegativeArraySizeException before any
    // native call.
    byte[] bytes = new byte[length];
    fillBytes(bytes);
      int next = nextState;
      // sum is nextState + 73. From the initial nextState of 1 it is 74, which is even, so the
      // filled array is returned.
      int sum = (next ^ 0x49) + ((next & 0x49) << 1);
      lastState = sum % 128;
      if (sum % 2 != 0) {
          throw new NullPointerException();
      }
      return bytes;
  }
  
  /**
   * Fill all specified byte arrays with randomly generated values.
   *
   * @param bytes the variable length variable list of desired data byte arrays
   */
  public static void fillAll(byte[]... bytes) {
      // decremented works out to lastState + 119 (sum is lastState + 120, and ~sum + 2*sum is sum
      // - 1), so the ArithmeticException is thrown exactly when lastState is odd.
      int state = lastState;
      int sum = (state ^ 0x78) + ((state & 0x78) << 1);
      int decremented = ~sum + (sum << 1);
      nextState = decremented % 128;
      if (decremented % 2 == 0) {
          throw new ArithmeticException();
      }
      int common = state & 0xf;
      int merged = state ^ 0xf | common;
      // next is lastState + 15. An odd lastState has already thrown, so next is odd here and the
      // loop starts at index 0.
      int next = ((common | merged) << 1) - (merged ^ common);
      nextState = next % 128;
      // A null varargs array makes bytes.length throw NullPointerException, and no arguments means
      // an empty loop; null elements go on to fillBytes.
      int length = bytes.length;
      int i;
      if (next % 2 == 0) {
          i = 1;
      } else {
          i = 0;
      }
      while (i < length) {
          int before = lastState;
          // nextState becomes lastState + 83 before each fill and lastState + 41 after it.
          nextState = (((before | 0x53) << 1) - (before ^ 0x53)) % 128;
          fillBytes(bytes[i]);
          i++;
          int after = lastState;
          int afterCommon = after & 0x29;
          int afterMerged = after ^ 0x29 | afterCommon;
          nextState = ((afterCommon ^ afterMerged) + ((afterMerged & afterCommon) << 1)) % 128;
      }
      int last = lastState;
      int lastCommon = last & 0x7d;
      // lastDiff and carry add back to lastState + 125, the final nextState.
      int lastDiff = (last | 0x7d) & ~lastCommon;
      int carry = lastCommon << 1;
      nextState = ((lastDiff & carry) + (lastDiff | carry)) % 128;
  }
  
  /**
   * Returns the requested number of bytes from the native layer, or null if it fails.
   *
   * @param length the number of bytes to generate
   * @return a byte array containing the requested data
   */
  private static byte[] nativeBytes(int length) {
      // lastState becomes nextState + 101 before the read, and nextState becomes lastState + 39
      // only after a successful one; a failed read leaves nextState as it was.
      lastState = (nextState + 101) % 128;
      byte[] result;
      try {
          // keeps the handler for the exception thrown by the native call
          if (false) {
              throw (GeneralException) null;
          }
          result = NativeCrypto.readBuffer(length);
      } catch (GeneralException e) {
          // The exception does not propagate: ControlFlags.flag is updated and the null return is
          // turned into DdlRunTimeException by fillBytes.
          ControlFlags.mark();
          return null;
      }
      nextState = (lastState + 39) % 128;
      return result;
  }
  
  /**
   * Overwrites the contents of the caller's array with native bytes of the same length, so the
   * array object itself is kept.
   */
  private static void fillBytes(byte[] dataBytes) {
      int state = nextState;
      int sum = (state ^ 0x15) + ((state & 0x15) << 1);
      lastState = sum % 128;
      // For null, decremented is nextState + 37, so a null array throws NullPointerException when
      // nextState is even and returns without effect when it is odd.
      if (dataBytes == null) {
          int next = (state ^ 0x26) + ((state & 0x26) << 1);
          int decremented = ~next + (next << 1);
          lastState = decremented % 128;
          if (decremented % 2 != 0) {
              throw new NullPointerException();
          }
          return;
      }
      byte[] randomBytes = nativeBytes(dataBytes.length);
      // No bytes are copied when the native read fails.
      if (randomBytes == null) {
          throw new DdlRunTimeException();
      }
      int last = lastState;
      int common = last & 0xd;
      nextState = (common + (last ^ 0xd | common)) % 128;
      // A native buffer shorter than dataBytes makes System.arraycopy throw
      // IndexOutOfBoundsException.
      System.arraycopy(randomBytes, 0, dataBytes, 0, dataBytes.length);
      int current = nextState;
      lastState = ((current ^ 0x7c) + ((current & 0x7c) << 1) - 1) % 128;
      // merged, doubled and negated combine to nextState + 111, the value lastState keeps.
      int merged = current | 0x6f;
      int doubled = merged << 1;
      int negated = -(~(current & 0x6f) & merged);
      lastState = ((doubled & negated) + (negated | doubled)) % 128;
  }
  
  /**
   * Perform bitwise XOR on two byte arrays.
   *
   * @param textBytes the first array of bytes to XOR
   * @param keyBytes  the second array of bytes to XOR, repeated as needed
   * @return a new byte array as a result of XOR operation on both the specified arrays of bytes,
   *         or null if either array is null
   */
  public static byte[] xorBytes(byte[] textBytes, byte[] keyBytes) {
      // sum is lastState + 117, so the NullPointerException is thrown exactly when lastState is
      // odd, before either argument is looked at.
      int state = lastState;
      int common = state & 0x75;
      int diff = (state | 0x75) & ~common;
      int carry = common << 1;
      int sum = (diff ^ carry) + ((diff & carry) << 1);
      int next = sum % 128;
      nextState = next;
      if (sum % 2 == 0) {
          throw new NullPointerException();
      }
      if (textBytes != null) {
          // mixed is nextState + 15, and the next nextState is mixed + 19.
          int flipped = next ^ 0xf;
          int doubled = (next & 0xf | flipped) << 1;
          int negated = -flipped;
          int mixed = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
          lastState = mixed;
          if (keyBytes != null) {
              // The result has the text's length and the key index wraps, so a 3-byte key is
              // reused from text position 3. An empty key with non-empty text throws
              // ArithmeticException from the remainder.
              int resLen = textBytes.length;
              byte[] result = new byte[resLen];
              int mixedCommon = mixed & 0x13;
              int mixedMerged = mixed | 0x13;
              nextState = ((mixedCommon ^ mixedMerged) + ((mixedCommon & mixedMerged) << 1)) % 128;
              int i = 0;
              while (i < resLen) {
                  int loopState = nextState;
                  lastState = (loopState + 15) % 128;
                  // (t & k) ^ (t | k) equals t ^ k. For text {0x10, 0x20, 0x30} and key {0x01,
                  // 0x02} the result is {0x11, 0x22, 0x31}.
                  result[i] = (byte) ((textBytes[i] & keyBytes[i % keyBytes.length])
                          ^ (textBytes[i] | keyBytes[i % keyBytes.length]));
                  // These four lines compute i + 1: rest is i ^ 1 and lowCarry restores the carry,
                  // e.g. i = 3 gives rest 2 and lowCarry 2, so i becomes 4.
                  int low = i & 1;
                  int rest = (i | 1) & ~low;
                  int lowCarry = low << 1;
                  i = ((rest | lowCarry) << 1) - (rest ^ lowCarry);
                  // lastState ends each pass as nextState + 99. nextState is not changed inside
                  // the loop, so every pass leaves the same lastState.
                  int loopDoubled = (loopState | 0x63) << 1;
                  int loopNegated = -(loopState & ~0x63 | ~loopState & 0x63);
                  lastState = ((loopDoubled & loopNegated) + (loopNegated | loopDoubled)) % 128;
              }
              int end = lastState;
              // endSum is lastState + 85; an even value throws NullPointerException instead of
              // returning the XOR result.
              int endSum = (end ^ 0x55) + ((end & 0x55) << 1);
              nextState = endSum % 128;
              if (endSum % 2 == 0) {
                  throw new NullPointerException();
              }
              return result;
          }
      }
      // Reached when either array is null; lastSum is lastState + 11, and null is returned only
      // when that sum is odd.
      int last = lastState;
      int lastCommon = last & 0xb;
      int lastMerged = last ^ 0xb | lastCommon;
      int lastSum = (lastCommon ^ lastMerged) + ((lastMerged & lastCommon) << 1);
      nextState = lastSum % 128;
      if (lastSum % 2 == 0) {
          throw new NullPointerException();
      }
      return null;
  }
  
  /**
   * Digests the specified bytes into a 32-byte digest.
   *
   * @param orig the bytes to hash
   *
   * @return the digested bytes
   */
  public static byte[] digest32(byte[] orig) {
      // nextState becomes lastState + 109, and sum is that nextState + 29, so the 32-byte digest
      // is returned only when sum is even.
      int state = lastState;
      int common = state & 0x6d;
      int merged = state | 0x6d;
      nextState = ((common & merged) + (merged | common)) % 128;
      byte[] mNativeBuffer = NativeCrypto.digest(orig, 32);
      int next = nextState;
      int sum = (next & ~0x1d | ~next & 0x1d) + ((next & 0x1d) << 1);
      lastState = sum % 128;
      if (sum % 2 != 0) {
          throw new ArithmeticException();
      }
      return mNativeBuffer;
  }
  
  public static byte[] digest(byte[] orig, String digestAlgorithm) throws NoSuchAlgorithmException {
      // A null digestAlgorithm throws NullPointerException from hashCode rather than
      // NoSuchAlgorithmException.
      Objects.requireNonNull(orig);
      ControlFlags.check();
      int choice = -1;
      // The hash code only narrows the name to a candidate and equals confirms it, so a different
      // name with a colliding hash code leaves choice at -1.
      switch (digestAlgorithm.hashCode()) {
          case -1523884971:
              if (digestAlgorithm.equals("SHA-512")) {
                  int state = nextState;
                  int diff = state & ~0x21 | ~state & 0x21;
                  int carry = (state & 0x21) << 1;
                  int sum = (diff & carry) + (carry | diff);
                  lastState = sum % 128;
                  if (sum % 2 != 0) {
                      choice = 4;
                  } else {
                      choice = 2;
                  }
              }
              break;
          case -1523886674:
              if (digestAlgorithm.equals("SHA-384")) {
                  int state = lastState;
                  int diff = state ^ 0x75;
                  int carry = (state & 0x75) << 1;
                  int next = ((diff & carry) + (carry | diff)) % 128;
                  nextState = next;
                  lastState = ((next ^ 0x7b) + ((next & 0x7b) << 1)) % 128;
                  choice = 1;
              }
              break;
          case -1523887726:
              if (digestAlgorithm.equals("SHA-256")) {
                  int state = nextState;
                  int common = state & 0x77;
                  int merged = state ^ 0x77 | common;
                  lastState = ((common ^ merged) + ((common & merged) << 1)) % 128;
                  int diff = state & ~0x67 | ~state & 0x67;
                  int carry = (state & 0x67) << 1;
                  lastState = ((diff & carry) + (carry | diff)) % 128;
                  choice = 0;
              }
              break;
      }

      // choice 0 gives 32 bytes, 1 gives 48 and 2 gives 64, the output sizes of SHA-256, SHA-384
      // and SHA-512. Any other value, including the initial -1, throws NoSuchAlgorithmException
      // naming the algorithm.
      if (choice != 0) {
          if (choice != 1) {
              if (choice != 2) {
                  throw new NoSuchAlgorithmException(digestAlgorithm + " digest algorithm not found");
              }
              byte[] hash64 = NativeCrypto.digest(orig, 64);
              nextState = (lastState + 67) % 128;
              return hash64;
          }
          byte[] hash48 = NativeCrypto.digest(orig, 48);
          int state = nextState;
          // sum is nextState + 89; the 48-byte digest is returned only when it is even.
          int sum = (state & 0x59) + (state | 0x59);
          lastState = sum % 128;
          if (sum % 2 != 0) {
              throw new ArithmeticException();
          }
          return hash48;
      }
      byte[] hash32 = NativeCrypto.digest(orig, 32);
      // nextState becomes lastState + 89, and this path has no parity check.
      int state = lastState;
      int diff = state ^ 0x59;
      int carry = (state & 0x59) << 1;
      nextState = (((diff | carry) << 1) - (carry ^ diff)) % 128;
      return hash32;
  }
  
  @MK
  public static byte[] transform(byte[] data, byte[] key, byte[] assocData) {
      // The arguments are checked key first, each followed by ControlFlags.check, so a null key
      // throws before data or assocData are looked at.
      Objects.requireNonNull(key);
      ControlFlags.check();
      Objects.requireNonNull(data);
      ControlFlags.check();
      Objects.requireNonNull(assocData);
      ControlFlags.check();
      // nextState becomes lastState + 47 once the native encrypt returns.
      byte[] result = NativeCrypto.encrypt(data, key, assocData);
      nextState = (lastState + 47) % 128;
      return result;
  }
  
  @MK
  public static byte[] transformChecked(byte[] key, byte[] aad, byte[] check) {
      // The null checks run in the order aad, key, check, while the native decrypt receives the
      // values as key, aad, check.
      Objects.requireNonNull(aad);
      ControlFlags.check();
      Objects.requireNonNull(key);
      ControlFlags.check();
      Objects.requireNonNull(check);
      ControlFlags.check();
      byte[] result = NativeCrypto.decrypt(key, aad, check);
      // sum reduces to nextState + 79 (-~x is x + 1); the result is returned only when it is even.
      int state = nextState;
      int common = state & 0x4f;
      int sum = common - ~(state ^ 0x4f | common) - 1;
      lastState = sum % 128;
      if (sum % 2 != 0) {
          throw new NullPointerException();
      }
      return result;
  }
  
  /**
   * lastState is set to nextState + 83 before all four values, round included, are passed
   * unchanged to NativeCrypto.transform.
   */
  public static byte[] transformWithRound(byte[] data, byte[] assocData, byte[] key, int round) {
      int state = nextState;
      int common = state & 0x53;
      int merged = state ^ 0x53 | common;
      lastState = ((common ^ merged) + ((merged & common) << 1)) % 128;
      byte[] result = NativeCrypto.transform(data, assocData, key, round);
      int last = lastState;
      int lastCommon = last & 0x51;
      // ~-x equals x - 1, so sum is 2(last | 0x51) - (last ^ 0x51), which is lastState + 81; the
      // result is returned only when that is odd.
      int sum = ((last ^ 0x51 | lastCommon) << 1) - ~-((last | 0x51) & ~lastCommon) - 1;
      nextState = sum % 128;
      if (sum % 2 == 0) {
          throw new NullPointerException();
      }
      return result;
  }
}
