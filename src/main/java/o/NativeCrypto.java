/*
 * Wraps native cryptographic routines for encryption, decryption, reading a native buffer of a
 * requested length, a digest, and a salt/key/info transform, plus an HMAC-SHA256 computed in Java
 * with Spongycastle. Each native wrapper creates a fresh context object and copies the inputs into
 * JNA-allocated memory at fixed offsets. It stores the address or length of each input in a small
 * cell, hands those cell addresses to the context, runs the context, checks its status and copies
 * the result back as a byte array. Static counters, here and in each context class, are recomputed
 * modulo 128 between steps, and the parity of some sums decides whether the call continues or
 * throws. IOExceptions come back wrapped in GeneralException, and every other throwable leaves
 * through rethrow unchanged.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.util.Arrays;

import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.macs.HMac;
import org.spongycastle.crypto.params.KeyParameter;

/**
 * Holds only static methods; guard and state below are shared by every method and every thread
 * that calls them.
 */
public class NativeCrypto
{
  // Opaque counters updated alongside the real work.
  private static int guard;
  /**
   * state starts at 1 and guard at 0. Each public method writes one from the other modulo 128, so
   * their values depend on the order of earlier calls.
   */
  private static int state = 1;
  
  /**
   * Copies key, data and iv into native buffers owned by a NativeCallParameters context and wires
   * five argument handles to them: key address, key length, data address, data length and iv
   * address. It then calls init and getResult and returns resultLength bytes read from the
   * context's pointer. A status of zero or below raises GeneralException("Encryption failed"). The
   * method reads key.length, data.length and iv.length, so a null array that is reached ends in
   * NullPointerException.
   */
  public static byte[] encrypt(byte[] data, byte[] iv, byte[] key)
  {
    try
    {
      // Declared ahead of label l1 so that both try blocks can hand an IOException to the wrap
      // that follows the labelled block.
      IOException e;
      l1:
      {
        NativeCallParameters context;
        int resultLength;
        Throwable e1;
        try
        {
          context = new NativeCallParameters();
          // The bit mixing reduces to an addition: (i | 0x51) doubled minus (i ^ 0x51) equals i +
          // 81, so a stepCounter of 0 gives a checkCounter of 81. NativeCallParameters counters
          // are static and shared by every context.
          int i = NativeCallParameters.stepCounter;
          int i1 = i & 0x51;
          int i2 = (i ^ 0x51 | i1) << 1;
          int i3 = -((i | 0x51) & ~i1);
          NativeCallParameters.checkCounter = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
          int length = key.length;
          // The counter plus 89 is stored modulo 128, and its parity picks the path: an odd sum
          // records the length and then throws NullPointerException, while an even one continues
          // to the allocation.
          int i4 = NativeCallParameters.stepCounter + 89;
          NativeCallParameters.checkCounter = i4 % 128;
          if (i4 % 2 != 0)
          {
            context.firstSpareValue = length;
            NativeCallParameters.NativeBuffer keyBuffer = context.firstSpareBuffer;
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // The key length is kept on the context in firstSpareValue; for the native call, it is
          // also written into its own int cell further down.
          context.firstSpareValue = length;
          // Any buffer already in this slot is disposed before a new one is made. The finally
          // block clears the field even if dispose throws, so the slot never keeps a disposed
          // buffer.
          if (context.firstSpareBuffer != null)
          {
            try
            {
              context.firstSpareBuffer.dispose();
            }
            finally
            {
              context.firstSpareBuffer = null;
            }
            int i5 = NativeCallParameters.stepCounter;
            NativeCallParameters.checkCounter = (((i5 ^ 0x4d | i5 & 0x4d) << 1) - ~-(i5 & ~0x4d | ~i5 & 0x4d) - 1) % 128;
          }
          // Native.getNativeSize(byte.class) is 1, so the size reduces to key length + 108 - 1 =
          // key length + 107. A 16-byte key gets a 123-byte buffer, and the key written at offset
          // 86 fills bytes 86 to 101.
          int i5 = Native.getNativeSize(byte.class) * length;
          context.firstSpareBuffer = context.new NativeBuffer((i5 ^ 0x6c) + ((i5 & 0x6c) << 1) - 1);
          // Next comes a long-sized cell whose content is the address of the key bytes, the first
          // buffer's address plus 86. Any old cell is released first in the same
          // dispose-then-clear way.
          NativeCallParameters.NativeBuffer keyPointer = context.secondSpareBuffer;
          if (keyPointer != null)
          {
            // Only the counter changes here; the dispose below runs whatever value results.
            NativeCallParameters.stepCounter = (NativeCallParameters.checkCounter + 87) % 128;
            try
            {
              keyPointer.dispose();
            }
            finally
            {
              context.secondSpareBuffer = null;
            }
            int i6 = NativeCallParameters.stepCounter;
            int i7 = i6 & 0x37;
            NativeCallParameters.checkCounter = (i7 - ~(i6 ^ 0x37 | i7) - 1) % 128;
          }
          (context.secondSpareBuffer = context.new NativeBuffer(Native.getNativeSize(long.class)))
              .setPointer(0L, new Pointer(Pointer.nativeValue(context.firstSpareBuffer) + 86L));
          // firstArgument is rebuilt from scratch each call; the existing handle, if any, is
          // disposed before its replacement is created.
          NativeCallParameters.NativeBuffer memory = context.firstArgument;
          if (memory != null)
          {
            int i6 = NativeCallParameters.checkCounter;
            int i7 = i6 & 0xb;
            NativeCallParameters.stepCounter = (((i6 | 0xb) & ~i7) + (i7 << 1)) % 128;
            try
            {
              memory.dispose();
            }
            finally
            {
              context.firstArgument = null;
            }
            int i8 = NativeCallParameters.checkCounter;
            int i9 = i8 & 0x53;
            int i10 = i8 | 0x53;
            NativeCallParameters.stepCounter = (((i9 | i10) << 1) - (i10 ^ i9)) % 128;
          }
          // The first argument receives the address of the pointer cell, not of the key bytes, so
          // the native side reaches the key through one extra indirection.
          context.firstArgument = context.createBuffer1(Pointer.nativeValue(context.secondSpareBuffer));
          // i7 is i6 ^ 0x23 and i8 carries the shared bits doubled, so i9 equals stepCounter + 35.
          // An odd i9 throws ArithmeticException before the key is copied.
          int i6 = NativeCallParameters.stepCounter;
          int i7 = i6 & ~0x23 | ~i6 & 0x23;
          int i8 = (i6 & 0x23) << 1;
          int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
          NativeCallParameters.checkCounter = i9 % 128;
          if (i9 % 2 != 0)
          {
            try
            {
              throw new ArithmeticException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // The key must be written at offset 86 because the pointer cell set above already refers
          // to that address. Copying earlier would target a buffer that did not yet exist.
          context.firstSpareBuffer.write(86L, key, 0, key.length);
          int i10 = NativeCallParameters.checkCounter;
          NativeCallParameters.stepCounter = ((i10 ^ 0x2c) + ((i10 & 0x2c) << 1) - 1) % 128;
          // The same length is read again for the int cell. The counter sum here reduces to
          // stepCounter + 103, and an odd value throws NullPointerException.
          int length1 = key.length;
          int i11 = NativeCallParameters.stepCounter;
          int i12 = i11 & 0x67;
          int i13 = ((i11 | 0x67) & ~i12) - ~(i12 << 1) - 1;
          NativeCallParameters.checkCounter = i13 % 128;
          if (i13 % 2 != 0)
          {
            NativeCallParameters.NativeBuffer keyLengthBuffer = context.thirdSpareBuffer;
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // Any previous length cell is released before reallocation, with the field cleared in
          // finally.
          if (context.thirdSpareBuffer != null)
          {
            int i14 = NativeCallParameters.checkCounter;
            NativeCallParameters.stepCounter = (((i14 | 0x25) << 1) - (i14 ^ 0x25)) % 128;
            try
            {
              context.thirdSpareBuffer.dispose();
            }
            finally
            {
              context.thirdSpareBuffer = null;
            }
            int i15 = NativeCallParameters.stepCounter;
            int i16 = i15 ^ 0x79;
            NativeCallParameters.checkCounter = (((i15 & 0x79 | i16) << 1) - ~-i16 - 1) % 128;
          }
          // The cell size reduces to int size + 127, which is 131 bytes for a 4-byte int. The key
          // length goes at offset 80 and occupies bytes 80 to 83.
          int nativeSize = Native.getNativeSize(int.class);
          (context.thirdSpareBuffer = context.new NativeBuffer(((nativeSize | 0x80) << 1) - (nativeSize ^ 0x80) - 1))
              .setInt(80L, length1);
          // Any previous secondArgument is disposed before it is replaced.
          NativeCallParameters.NativeBuffer keyLengthHandle = context.secondArgument;
          if (keyLengthHandle != null)
          {
            int i14 = NativeCallParameters.stepCounter;
            NativeCallParameters.checkCounter = (((i14 | 0x49) << 1) - (i14 ^ 0x49)) % 128;
            try
            {
              keyLengthHandle.dispose();
            }
            finally
            {
              context.secondArgument = null;
            }
            int i15 = NativeCallParameters.stepCounter;
            int i16 = i15 ^ 0x53;
            int i17 = (i15 & 0x53 | i16) << 1;
            int i18 = -i16;
            NativeCallParameters.checkCounter = ((i17 ^ i18) + ((i17 & i18) << 1)) % 128;
          }
          // Lengths are passed by the direct address of their int (cell address plus 80) with no
          // pointer cell between, unlike the byte arrays.
          context.secondArgument = context.createBuffer2(Pointer.nativeValue(context.thirdSpareBuffer) + 80L);
          // Both assignments write stepCounter, and only the value from the second, checkCounter +
          // 79, remains.
          int i14 = NativeCallParameters.checkCounter;
          int i15 = i14 ^ 0x1d;
          int i16 = (i14 & 0x1d | i15) << 1;
          int i17 = -i15;
          NativeCallParameters.stepCounter = (((i16 | i17) << 1) - (i16 ^ i17)) % 128;
          int i18 = NativeCallParameters.checkCounter;
          int i19 = i18 & ~0x4f | ~i18 & 0x4f;
          int i20 = (i18 & 0x4f) << 1;
          NativeCallParameters.stepCounter = (((i19 | i20) << 1) - (i20 ^ i19)) % 128;
          // i22 + i23 equals i21 + 111. Unlike the key step, an even sum here is the one that
          // stores the length and throws, this time ArithmeticException.
          int length2 = data.length;
          int i21 = NativeCallParameters.checkCounter;
          int i22 = i21 & 0x6f;
          int i23 = i21 | 0x6f;
          int i24 = (i22 ^ i23) + ((i22 & i23) << 1);
          NativeCallParameters.stepCounter = i24 % 128;
          if (i24 % 2 == 0)
          {
            context.secondSpareValue = length2;
            NativeCallParameters.NativeBuffer dataBuffer = context.fourthSpareBuffer;
            try
            {
              throw new ArithmeticException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // The data length is kept in secondSpareValue alongside the int cell built below.
          context.secondSpareValue = length2;
          if (context.fourthSpareBuffer != null)
          {
            // The counter sum picks the exit from the dispose block. An odd value breaks out of l2
            // and continues, while an even one disposes, clears the field, then throws
            // NullPointerException.
            int i25 = (i21 & ~7 | ~i21 & 7) - ~((i21 & 7) << 1) - 1;
            NativeCallParameters.stepCounter = i25 % 128;
            int i26 = i25 % 2;
            l2:
            {
              try
              {
                if (i26 != 0)
                {
                  context.fourthSpareBuffer.dispose();
                  break l2;
                }
                context.fourthSpareBuffer.dispose();
              }
              finally
              {
                context.fourthSpareBuffer = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          // The size reduces to data length + 111. For 32 bytes of data the buffer is 143 bytes,
          // and the data written at offset 66 fills bytes 66 to 97.
          int i25 = Native.getNativeSize(byte.class) * length2;
          int i26 = i25 & 0x6f;
          context.fourthSpareBuffer = context.new NativeBuffer(((i25 | 0x6f) & ~i26) + (i26 << 1));
          NativeCallParameters.NativeBuffer memory1 = context.fifthSpareBuffer;
          // An old pointer cell is disposed either way. Afterwards, only an odd counter sum leaves
          // l3 and continues; an even one throws ArithmeticException.
          if (memory1 != null)
          {
            int i27 = NativeCallParameters.checkCounter;
            int i28 = i27 & 0x21;
            int i29 = i28 - ~(i27 ^ 0x21 | i28) - 1;
            NativeCallParameters.stepCounter = i29 % 128;
            int i30 = i29 % 2;
            l3:
            {
              try
              {
                if (i30 != 0)
                {
                  memory1.dispose();
                  break l3;
                }
                memory1.dispose();
              }
              finally
              {
                context.fifthSpareBuffer = null;
              }
              try
              {
                throw new ArithmeticException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            // This checkCounter update runs only after the odd-path break out of l3.
            int i31 = NativeCallParameters.stepCounter;
            NativeCallParameters.checkCounter = ((i31 & ~0x67 | ~i31 & 0x67) - ~((i31 & 0x67) << 1) - 1) % 128;
          }
          (context.fifthSpareBuffer = context.new NativeBuffer(Native.getNativeSize(long.class)))
              .setPointer(0L, new Pointer(Pointer.nativeValue(context.fourthSpareBuffer) + 66L));
          NativeCallParameters.NativeBuffer dataHandle = context.thirdArgument;
          // Any previous data-address handle is released before it is replaced, with the field
          // cleared in finally.
          if (dataHandle != null)
          {
            int i27 = NativeCallParameters.stepCounter;
            int i28 = (i27 ^ 0x43 | i27 & 0x43) << 1;
            int i29 = -(i27 & ~0x43 | ~i27 & 0x43);
            NativeCallParameters.checkCounter = (((i28 | i29) << 1) - (i29 ^ i28)) % 128;
            try
            {
              dataHandle.dispose();
            }
            finally
            {
              context.thirdArgument = null;
            }
            int i30 = NativeCallParameters.stepCounter;
            NativeCallParameters.checkCounter = (((i30 | 0x4a) << 1) - (i30 ^ 0x4a) - 1) % 128;
          }
          // The third argument is the address of the data pointer cell, giving the same two-step
          // indirection as the key.
          context.thirdArgument = context.createBuffer3(Pointer.nativeValue(context.fifthSpareBuffer));
          int i27 = NativeCallParameters.checkCounter;
          int i28 = i27 ^ 0x11;
          int i29 = (i27 & 0x11) << 1;
          NativeCallParameters.stepCounter = ((i28 & i29) + (i29 | i28)) % 128;
          // The data bytes go to offset 66, the address already placed in the pointer cell.
          context.fourthSpareBuffer.write(66L, data, 0, data.length);
          int i30 = NativeCallParameters.stepCounter;
          // The sum reduces to stepCounter + 89, and an odd value throws NullPointerException.
          int i31 = (i30 ^ 0x5a) + ((i30 & 0x5a) << 1) - 1;
          NativeCallParameters.checkCounter = i31 % 128;
          if (i31 % 2 != 0)
          {
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // Adding 76 and then applying ~x + 2x, which is x - 1, gives stepCounter + 75. An odd
          // result throws NullPointerException.
          int length3 = data.length;
          int i32 = NativeCallParameters.stepCounter + 76;
          int i33 = ~i32 + (i32 << 1);
          NativeCallParameters.checkCounter = i33 % 128;
          if (i33 % 2 != 0)
          {
            NativeCallParameters.NativeBuffer dataLengthBuffer = context.sixthSpareBuffer;
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // Any old data-length cell is released before the new one is built.
          if (context.sixthSpareBuffer != null)
          {
            try
            {
              context.sixthSpareBuffer.dispose();
            }
            finally
            {
              context.sixthSpareBuffer = null;
            }
            int i34 = NativeCallParameters.stepCounter;
            int i35 = i34 & 0x5d;
            int i36 = (i34 | 0x5d) & ~i35;
            int i37 = i35 << 1;
            NativeCallParameters.checkCounter = (((i36 | i37) << 1) - (i36 ^ i37)) % 128;
          }
          // The size reduces to int size + 93, 97 bytes for a 4-byte int, and the data length is
          // stored as an int at offset 74.
          int nativeSize1 = Native.getNativeSize(int.class);
          int i34 = nativeSize1 ^ 0x5d;
          int i35 = (nativeSize1 & 0x5d) << 1;
          (context.sixthSpareBuffer = context.new NativeBuffer((i34 ^ i35) + ((i35 & i34) << 1))).setInt(74L, length3);
          NativeCallParameters.NativeBuffer dataLengthHandle = context.fourthArgument;
          // The old handle is disposed on both paths. Only an odd sum breaks out of l4 to
          // continue, and an even one throws NullPointerException.
          if (dataLengthHandle != null)
          {
            int i36 = NativeCallParameters.checkCounter + 123;
            NativeCallParameters.stepCounter = i36 % 128;
            int i37 = i36 % 2;
            l4:
            {
              try
              {
                if (i37 != 0)
                {
                  dataLengthHandle.dispose();
                  break l4;
                }
                dataLengthHandle.dispose();
              }
              finally
              {
                context.fourthArgument = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            int i38 = NativeCallParameters.checkCounter;
            NativeCallParameters.stepCounter = (((i38 ^ 0xd | i38 & 0xd) << 1) - (i38 & ~0xd | ~i38 & 0xd)) % 128;
          }
          // The fourth argument is the direct address of the data length int, offset 74 in its
          // cell.
          context.fourthArgument = context.createBuffer4(Pointer.nativeValue(context.sixthSpareBuffer) + 74L);
          // The sum reduces to stepCounter + 97, and an odd value throws NullPointerException.
          int i36 = NativeCallParameters.stepCounter;
          int i37 = (i36 ^ 0x61) + ((i36 & 0x61) << 1);
          NativeCallParameters.checkCounter = i37 % 128;
          if (i37 % 2 != 0)
          {
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          int i38 = NativeCallParameters.checkCounter;
          NativeCallParameters.stepCounter = ((i38 & 0x69) + (i38 | 0x69)) % 128;
          // The iv length goes only into thirdSpareValue. No int cell or argument handle is built
          // for it, unlike the key and data lengths.
          int length4 = iv.length;
          int i39 = (NativeCallParameters.checkCounter + 107) % 128;
          NativeCallParameters.stepCounter = i39;
          context.thirdSpareValue = length4;
          NativeCallParameters.NativeBuffer ivBuffer = context.seventhSpareBuffer;
          // After disposing, an even sum breaks out of l5 and continues, and an odd one throws
          // NullPointerException.
          if (ivBuffer != null)
          {
            int i40 = i39 & ~0x39 | ~i39 & 0x39;
            int i41 = (i39 & 0x39) << 1;
            int i42 = (i40 & i41) + (i41 | i40);
            NativeCallParameters.checkCounter = i42 % 128;
            int i43 = i42 % 2;
            l5:
            {
              try
              {
                if (i43 == 0)
                {
                  ivBuffer.dispose();
                  break l5;
                }
                ivBuffer.dispose();
              }
              finally
              {
                context.seventhSpareBuffer = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          // The size reduces to iv length + 117. A 16-byte iv gets a 133-byte buffer, and the iv
          // written at offset 100 fills bytes 100 to 115.
          int i40 = Native.getNativeSize(byte.class) * length4;
          context.seventhSpareBuffer = context.new NativeBuffer((i40 & 0x75) + (i40 | 0x75));
          NativeCallParameters.NativeBuffer memory2 = context.eighthSpareBuffer;
          // The old iv pointer cell is disposed on both paths. An even sum breaks out of l6, and
          // an odd sum throws ArithmeticException.
          if (memory2 != null)
          {
            int i41 = NativeCallParameters.stepCounter + 57;
            NativeCallParameters.checkCounter = i41 % 128;
            int i42 = i41 % 2;
            l6:
            {
              try
              {
                if (i42 == 0)
                {
                  memory2.dispose();
                  break l6;
                }
                memory2.dispose();
              }
              finally
              {
                context.eighthSpareBuffer = null;
              }
              try
              {
                throw new ArithmeticException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            int i43 = NativeCallParameters.stepCounter;
            int i44 = i43 & 0x53;
            int i45 = (i43 ^ 0x53 | i44) << 1;
            int i46 = -((i43 | 0x53) & ~i44);
            NativeCallParameters.checkCounter = ((i45 & i46) + (i46 | i45)) % 128;
          }
          (context.eighthSpareBuffer = context.new NativeBuffer(Native.getNativeSize(long.class)))
              .setPointer(0L, new Pointer(Pointer.nativeValue(context.seventhSpareBuffer) + 100L));
          NativeCallParameters.NativeBuffer memory3 = context.fifthArgument;
          // Any old fifth argument is disposed. An odd sum continues through the break, and an
          // even one throws NullPointerException.
          if (memory3 != null)
          {
            int i41 = NativeCallParameters.checkCounter;
            int i42 = (i41 ^ 0x11 | i41 & 0x11) << 1;
            int i43 = -(i41 & ~0x11 | ~i41 & 0x11);
            int i44 = (i42 & i43) + (i43 | i42);
            NativeCallParameters.stepCounter = i44 % 128;
            int i45 = i44 % 2;
            l7:
            {
              try
              {
                if (i45 != 0)
                {
                  memory3.dispose();
                  break l7;
                }
                memory3.dispose();
              }
              finally
              {
                context.fifthArgument = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            NativeCallParameters.checkCounter = (NativeCallParameters.stepCounter + 113) % 128;
          }
          // The fifth and last argument is the address of the iv pointer cell; all five must be
          // set before init runs.
          context.fifthArgument = context.createBuffer5(Pointer.nativeValue(context.eighthSpareBuffer));
          // checkCounter + 55 is stored, and an even value throws NullPointerException before the
          // iv is copied.
          int i41 = NativeCallParameters.checkCounter + 55;
          NativeCallParameters.stepCounter = i41 % 128;
          if (i41 % 2 == 0)
          {
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // The iv is written at offset 100, matching the address stored in the eighth cell.
          context.seventhSpareBuffer.write(100L, iv, 0, iv.length);
          int i42 = NativeCallParameters.checkCounter;
          int i43 = i42 | 0x39;
          int i44 = i43 << 1;
          int i45 = -(~(i42 & 0x39) & i43);
          NativeCallParameters.stepCounter = (((i44 | i45) << 1) - (i45 ^ i44)) % 128;
          // init must follow the setup of all buffers and precede getResult. A non-positive result
          // raises GeneralException, which the Throwable catch passes on unchanged rather than
          // wrapping.
          context.init();
          resultLength = context.getResult();
          if (resultLength <= 0)
          {
            throw new GeneralException("Encryption failed");
          }
        }
        catch (IOException e2)
        {
          e = e2;
          break l1;
        }
        catch (Throwable e2)
        {
          e1 = e2;
          throw e1;
        }
        // state becomes guard + 125 modulo 128, so with guard at 0 it is 125.
        int current = guard;
        int i = current ^ 0x7d;
        int i1 = (current & 0x7d) << 1;
        state = (((i | i1) << 1) - (i1 ^ i)) % 128;
        byte[] byteArray;
        try
        {
          // The constant-false branch never runs. Its only effect is to let this try block carry a
          // catch of IOException.
          if (false)
          {
            throw (IOException) null;
          }
          // resultLength bytes are copied from offset 0 of the context's result pointer. A status
          // of 48 yields a 48-byte array.
          byteArray = context.getPointer().getByteArray(0L, resultLength);
        }
        catch (IOException e2)
        {
          e = e2;
          break l1;
        }
        catch (Throwable e2)
        {
          e1 = e2;
          throw e1;
        }
        int current1 = guard;
        // state becomes guard + 69. An even sum throws NullPointerException instead of returning
        // the bytes already read.
        int i2 = ((current1 | 0x45) << 1) - (current1 ^ 0x45);
        state = i2 % 128;
        if (i2 % 2 == 0)
        {
          throw new NullPointerException();
        }
        return byteArray;
      }
      // The IOException that broke out of l1 is wrapped here, so callers see GeneralException for
      // native I/O failures.
      throw new GeneralException(e);
    }
    catch (Throwable thrown)
    {
      // rethrow passes every throwable through unchanged, including the GeneralException built
      // just above. The throw keyword only closes the path.
      throw rethrow(thrown);
    }
  }
  
  /**
   * Mirrors encrypt with an EncryptContext: the key goes into a buffer with its address and length
   * cells, then the data and iv are copied through prepareData and prepareIv, and reset and run
   * follow. result() supplies the output pointer. A status of zero or below raises
   * GeneralException("Decryption failed"). A reached null array fails with NullPointerException on
   * its length.
   */
  public static byte[] decrypt(byte[] data, byte[] iv, byte[] key)
  {
    try
    {
      IOException e;
      l1:
      {
        EncryptContext context;
        int resultLength;
        Throwable e1;
        try
        {
          context = new EncryptContext();
          // The sum reduces to EncryptContext.guard + 39. The EncryptContext counters are static
          // and shared across contexts.
          int i1 = EncryptContext.guard;
          int i2 = (i1 ^ 0x27 | i1 & 0x27) << 1;
          int i3 = -(i1 & ~0x27 | ~i1 & 0x27);
          EncryptContext.state = ((i2 & i3) + (i3 | i2)) % 128;
          int length = key.length;
          // i5 + i6 equals state + 85. An odd sum records the key length and then throws
          // ArithmeticException.
          int i4 = EncryptContext.state;
          int i5 = i4 & 0x55;
          int i6 = i4 ^ 0x55 | i5;
          int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
          EncryptContext.guard = i7 % 128;
          if (i7 % 2 != 0)
          {
            context.keyLength = length;
            EncryptContext.Buffer keyBuffer = context.keyBuffer;
            try
            {
              throw new ArithmeticException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          context.keyLength = length;
          // Any previous key buffer is disposed and the field cleared in finally before
          // reallocation.
          if (context.keyBuffer != null)
          {
            try
            {
              context.keyBuffer.dispose();
            }
            finally
            {
              context.keyBuffer = null;
            }
            EncryptContext.guard = (EncryptContext.state + 59) % 128;
          }
          // The size reduces to key length + 155. A 16-byte key gets a 171-byte buffer, and the
          // key written at offset 102 fills bytes 102 to 117.
          int i8 = Native.getNativeSize(byte.class) * length;
          int i9 = i8 ^ 0x9b;
          int i10 = (i8 & 0x9b | i9) << 1;
          int i11 = -i9;
          context.keyBuffer = context.new Buffer((i10 & i11) + (i11 | i10));
          EncryptContext.Buffer memory = context.keyPointer;
          // An old pointer cell, if present, is released before the new one is made.
          if (memory != null)
          {
            int i12 = EncryptContext.state;
            int i13 = i12 & 0x69;
            int i14 = i12 ^ 0x69 | i13;
            EncryptContext.guard = ((i13 ^ i14) + ((i14 & i13) << 1)) % 128;
            try
            {
              memory.dispose();
            }
            finally
            {
              context.keyPointer = null;
            }
            int i15 = EncryptContext.state;
            int i16 = i15 & 0x39;
            EncryptContext.guard = (i16 + (i15 ^ 0x39 | i16)) % 128;
          }
          (context.keyPointer = context.new Buffer(Native.getNativeSize(long.class)))
              .setPointer(0L, new Pointer(Pointer.nativeValue(context.keyBuffer) + 102L));
          EncryptContext.Buffer memory1 = context.keyHandle;
          // The old key handle is disposed on both paths. The sum (guard + 120) - 1 = guard + 119
          // decides the rest: odd continues, and even throws ArithmeticException.
          if (memory1 != null)
          {
            int i12 = EncryptContext.guard;
            int i13 = -2 - ~((i12 & 0x78) + (i12 | 0x78));
            EncryptContext.state = i13 % 128;
            int i14 = i13 % 2;
            l2:
            {
              try
              {
                if (i14 != 0)
                {
                  memory1.dispose();
                  break l2;
                }
                memory1.dispose();
              }
              finally
              {
                context.keyHandle = null;
              }
              try
              {
                throw new ArithmeticException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            int i15 = EncryptContext.guard;
            int i16 = i15 & 0x77;
            EncryptContext.state = (i16 + (i15 ^ 0x77 | i16)) % 128;
          }
          // The key handle is built from the pointer cell's address, so the native side reaches
          // the key through that cell.
          context.keyHandle = context.wrapKey(Pointer.nativeValue(context.keyPointer));
          int i12 = EncryptContext.state;
          int i13 = i12 & 0x23;
          EncryptContext.guard = (((i12 ^ 0x23 | i13) << 1) - ((i12 | 0x23) & ~i13)) % 128;
          // The key is copied to offset 102, where the pointer cell points.
          context.keyBuffer.write(102L, key, 0, key.length);
          // This guard value is overwritten a few lines later; the later state + 31 is the one the
          // length-cell check uses.
          EncryptContext.guard = (EncryptContext.state + 69) % 128;
          int length1 = key.length;
          int i14 = EncryptContext.state;
          int i15 = (((i14 | 0x1f) << 1) - (i14 ^ 0x1f)) % 128;
          EncryptContext.guard = i15;
          EncryptContext.Buffer keyLengthBuffer = context.keyLengthBuffer;
          // After disposal an odd sum (guard + 79) breaks out and continues, and an even one
          // throws ArithmeticException.
          if (keyLengthBuffer != null)
          {
            int i16 = i15 & 0x4f;
            int i17 = (i15 | 0x4f) & ~i16;
            int i18 = i16 << 1;
            int i19 = (i17 & i18) + (i17 | i18);
            EncryptContext.state = i19 % 128;
            int i20 = i19 % 2;
            l3:
            {
              try
              {
                if (i20 != 0)
                {
                  keyLengthBuffer.dispose();
                  break l3;
                }
                keyLengthBuffer.dispose();
              }
              finally
              {
                context.keyLengthBuffer = null;
              }
              try
              {
                throw new ArithmeticException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          // The cell size reduces to int size + 153, 157 bytes for a 4-byte int. The key length
          // goes at offset 100.
          int nativeSize = Native.getNativeSize(int.class);
          int i16 = (nativeSize | 0x99) << 1;
          int i17 = -(nativeSize & ~0x99 | ~nativeSize & 0x99);
          (context.keyLengthBuffer = context.new Buffer((i16 & i17) + (i17 | i16))).setInt(100L, length1);
          EncryptContext.Buffer keyLengthHandle = context.keyLengthHandle;
          // The sum state + 37 decides the exit: even breaks out of l4, and odd throws
          // NullPointerException after disposal.
          if (keyLengthHandle != null)
          {
            int i18 = EncryptContext.state;
            int i19 = i18 & 0x25;
            int i20 = i18 ^ 0x25 | i19;
            int i21 = (i19 & i20) + (i20 | i19);
            EncryptContext.guard = i21 % 128;
            int i22 = i21 % 2;
            l4:
            {
              try
              {
                if (i22 == 0)
                {
                  keyLengthHandle.dispose();
                  break l4;
                }
                keyLengthHandle.dispose();
              }
              finally
              {
                context.keyLengthHandle = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          // The key length is passed by the direct address of its int, offset 100 in the cell.
          context.keyLengthHandle = context.wrapKeyLength(Pointer.nativeValue(context.keyLengthBuffer) + 100L);
          int i18 = EncryptContext.state;
          int i19 = i18 & 0x69;
          int i20 = (i18 ^ 0x69 | i19) << 1;
          int i21 = -((i18 | 0x69) & ~i19);
          EncryptContext.guard = ((i20 & i21) + (i21 | i20)) % 128;
          // i23 + i24 equals state + 85. An odd sum copies from array index 1 to native offset 75,
          // and an even one copies the whole array to offset 74. Both paths first call prepareData
          // with the data length.
          int i22 = EncryptContext.state;
          int i23 = i22 & 0x55;
          int i24 = i22 | 0x55;
          int i25 = (i23 & i24) + (i24 | i23);
          EncryptContext.guard = i25 % 128;
          if (i25 % 2 != 0)
          {
            context.prepareData(data.length);
            context.dataBuffer.write(75L, data, 1, data.length);
          }
          else
          {
            context.prepareData(data.length);
            context.dataBuffer.write(74L, data, 0, data.length);
          }
          int length2 = data.length;
          // The sum reduces to state + 87, and an odd value throws NullPointerException.
          int i26 = EncryptContext.state;
          int i27 = i26 & 0x57;
          int i28 = i27 + (i26 ^ 0x57 | i27);
          EncryptContext.guard = i28 % 128;
          if (i28 % 2 != 0)
          {
            EncryptContext.Buffer dataLengthBuffer = context.dataLengthBuffer;
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          if (context.dataLengthBuffer != null)
          {
            int i29 = i26 & ~0x3f | ~i26 & 0x3f;
            int i30 = (i26 & 0x3f) << 1;
            EncryptContext.guard = (((i29 | i30) << 1) - (i30 ^ i29)) % 128;
            try
            {
              context.dataLengthBuffer.dispose();
            }
            finally
            {
              context.dataLengthBuffer = null;
            }
            int i31 = EncryptContext.guard;
            int i32 = (i31 ^ 0xd | i31 & 0xd) << 1;
            int i33 = -(i31 & ~0xd | ~i31 & 0xd);
            EncryptContext.state = (((i32 | i33) << 1) - (i33 ^ i32)) % 128;
          }
          // The size reduces to int size + 137, 141 bytes for a 4-byte int, and the data length is
          // stored at offset 82.
          int nativeSize1 = Native.getNativeSize(int.class);
          int i29 = nativeSize1 | 0x89;
          (context.dataLengthBuffer = context.new Buffer((i29 << 1) - (~(nativeSize1 & 0x89) & i29)))
              .setInt(82L, length2);
          EncryptContext.Buffer dataLengthHandle = context.dataLengthHandle;
          if (dataLengthHandle != null)
          {
            // -2 - ~x equals x - 1, so this is state + 57. An even value continues and an odd one
            // throws NullPointerException.
            int i30 = -2 - ~(EncryptContext.state + 58);
            EncryptContext.guard = i30 % 128;
            int i31 = i30 % 2;
            l5:
            {
              try
              {
                if (i31 == 0)
                {
                  dataLengthHandle.dispose();
                  break l5;
                }
                dataLengthHandle.dispose();
              }
              finally
              {
                context.dataLengthHandle = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            int i32 = EncryptContext.state;
            EncryptContext.guard = (((i32 | 0x57) << 1) - (i32 ^ 0x57)) % 128;
          }
          // The data length is passed by its direct address, offset 82 in its cell.
          context.dataLengthHandle = context.wrapDataLength(Pointer.nativeValue(context.dataLengthBuffer) + 82L);
          int i30 = EncryptContext.state;
          int i31 = i30 & 0x53;
          int i32 = (i30 | 0x53) & ~i31;
          int i33 = i31 << 1;
          EncryptContext.guard = (((i32 | i33) << 1) - (i32 ^ i33)) % 128;
          int i34 = EncryptContext.state;
          // The sum equals state + 107. An odd value writes from index 1 to offset 1 of ivBuffer,
          // and an even value writes the whole iv to offset 96. Both call prepareIv first.
          int i35 = (i34 & ~0x6b | ~i34 & 0x6b) + ((i34 & 0x6b) << 1);
          EncryptContext.guard = i35 % 128;
          if (i35 % 2 != 0)
          {
            context.prepareIv(iv.length);
            Pointer pointer = context.ivBuffer;
            int i36 = 1 % 96;
            pointer.write(1L, iv, 1, iv.length);
          }
          else
          {
            context.prepareIv(iv.length);
            context.ivBuffer.write(96L, iv, 0, iv.length);
          }
          int i36 = EncryptContext.state;
          EncryptContext.guard = ((i36 ^ 0x74) + ((i36 & 0x74) << 1) - 1) % 128;
          // reset must run before run, and run returns the length of the decrypted output.
          context.reset();
          resultLength = context.run();
          if (resultLength <= 0)
          {
            throw new GeneralException("Decryption failed");
          }
        }
        catch (IOException e2)
        {
          e = e2;
          break l1;
        }
        catch (Throwable e2)
        {
          e1 = e2;
          throw e1;
        }
        // guard becomes state + 49 modulo 128; the parity in i2 is not used further.
        int i1 = state + 49;
        guard = i1 % 128;
        int i2 = i1 % 2;
        try
        {
          if (false)
          {
            throw (IOException) null;
          }
          // Returns resultLength bytes from offset 0 of the context's result pointer.
          return context.result().getByteArray(0L, resultLength);
        }
        catch (IOException e2)
        {
          e = e2;
          break l1;
        }
        catch (Throwable e2)
        {
          // Any non-IO throwable ends here and is thrown by the statement after the try.
          e1 = e2;
        }
        throw e1;
      }
      throw new GeneralException(e);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Allocates a native buffer of at least length bytes in a DecryptContext, hands its address and
   * the length to the context, calls execute, and returns length bytes through readBytes. An
   * execute status other than 1 raises the exception from GeneralException.createForCode, built
   * from the requested length.
   */
  public static byte[] readBuffer(int length)
  {
    try
    {
      IOException e;
      l1:
      {
        DecryptContext context;
        Throwable e1;
        try
        {
          context = new DecryptContext();
          int g = DecryptContext.guard;
          // The sum reduces to guard + 17. An odd value records the length and then throws
          // NullPointerException.
          int i = (g ^ 0x12) + ((g & 0x12) << 1) - 1;
          int i1 = i % 128;
          DecryptContext.state = i1;
          if (i % 2 != 0)
          {
            context.length = length;
            DecryptContext.Buffer buffer = context.buffer;
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          context.length = length;
          if (context.buffer != null)
          {
            int i2 = i1 & 0x63;
            // ~-X is X - 1, so the expression reduces to state + 99. An odd sum breaks out after
            // disposal, and an even one throws ArithmeticException.
            int i3 = ((i1 ^ 0x63 | i2) << 1) - ~-((i1 | 0x63) & ~i2) - 1;
            DecryptContext.guard = i3 % 128;
            int i4 = i3 % 2;
            l2:
            {
              try
              {
                if (i4 != 0)
                {
                  context.buffer.dispose();
                  break l2;
                }
                context.buffer.dispose();
              }
              finally
              {
                context.buffer = null;
              }
              try
              {
                throw new ArithmeticException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          // The size reduces to length + 157. A request for 32 bytes allocates 189, and the
          // pointer cell below aims at offset 104.
          int i2 = Native.getNativeSize(byte.class) * length;
          context.buffer = context.new Buffer((i2 & ~0x9d | ~i2 & 0x9d) + ((i2 & 0x9d) << 1));
          DecryptContext.Buffer pointer = context.pointer;
          // Any previous pointer cell is released before reallocation.
          if (pointer != null)
          {
            int i3 = DecryptContext.state;
            int i4 = i3 | 5;
            DecryptContext.guard = ((i4 << 1) - (~(i3 & 5) & i4)) % 128;
            try
            {
              pointer.dispose();
            }
            finally
            {
              context.pointer = null;
            }
            int g1 = DecryptContext.guard;
            int i5 = g1 & 0x71;
            int i6 = g1 ^ 0x71 | i5;
            DecryptContext.state = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
          }
          (context.pointer = context.new Buffer(Native.getNativeSize(long.class)))
              .setPointer(0L, new Pointer(Pointer.nativeValue(context.buffer) + 104L));
          DecryptContext.Buffer memory = context.handle;
          if (memory != null)
          {
            DecryptContext.state = (DecryptContext.guard + 75) % 128;
            try
            {
              memory.dispose();
            }
            finally
            {
              context.handle = null;
            }
            int g1 = DecryptContext.guard;
            DecryptContext.state = ((g1 ^ 0x57) + ((g1 & 0x57) << 1)) % 128;
          }
          // The handle is created from the pointer cell's address. No Java code writes into the
          // buffer, so its contents come from the native side.
          context.handle = context.wrapBuffer(Pointer.nativeValue(context.pointer));
          int i3 = DecryptContext.state;
          // The sum is state + 63, and an even value throws NullPointerException.
          int i4 = (i3 ^ 0x3f) + ((i3 & 0x3f) << 1);
          DecryptContext.guard = i4 % 128;
          if (i4 % 2 == 0)
          {
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          int g1 = DecryptContext.guard;
          // i5 is guard + 32, and ~i5 + 2*i5 is i5 - 1, so state becomes guard + 31.
          int i5 = (g1 & 0x20) + (g1 | 0x20);
          DecryptContext.state = (~i5 + (i5 << 1)) % 128;
          DecryptContext.Buffer lengthBuffer = context.lengthBuffer;
          if (lengthBuffer != null)
          {
            // The sum guard + 87 decides the exit: even continues after disposal, and odd throws
            // NullPointerException.
            int i6 = ((g1 | 0x57) << 1) - (g1 ^ 0x57);
            DecryptContext.state = i6 % 128;
            int i7 = i6 % 2;
            l3:
            {
              try
              {
                if (i7 == 0)
                {
                  lengthBuffer.dispose();
                  break l3;
                }
                lengthBuffer.dispose();
              }
              finally
              {
                context.lengthBuffer = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          // The size reduces to int size + 125, 129 bytes for a 4-byte int, and the length is
          // stored at offset 86.
          int nativeSize = Native.getNativeSize(int.class);
          (context.lengthBuffer = context.new Buffer((nativeSize ^ 0x7d) - ~((nativeSize & 0x7d) << 1) - 1))
              .setInt(86L, length);
          DecryptContext.Buffer lengthHandle = context.lengthHandle;
          if (lengthHandle != null)
          {
            int i6 = DecryptContext.state;
            int i7 = i6 & 5;
            int i8 = (i6 ^ 5 | i7) << 1;
            int i9 = -((i6 | 5) & ~i7);
            DecryptContext.guard = (((i8 | i9) << 1) - (i9 ^ i8)) % 128;
            try
            {
              lengthHandle.dispose();
            }
            finally
            {
              context.lengthHandle = null;
            }
            int i10 = DecryptContext.state;
            int i11 = i10 & ~0x6d | ~i10 & 0x6d;
            int i12 = (i10 & 0x6d) << 1;
            DecryptContext.guard = (((i11 | i12) << 1) - (i12 ^ i11)) % 128;
          }
          // The length is passed by the direct address of its int, offset 86 in the cell.
          context.lengthHandle = context.wrapLength(Pointer.nativeValue(context.lengthBuffer) + 86L);
          // guard + 43 is stored, and an odd value throws NullPointerException before execute.
          int i6 = DecryptContext.guard + 43;
          DecryptContext.state = i6 % 128;
          if (i6 % 2 != 0)
          {
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          // Success is exactly 1. Any other status, zero or negative included, throws.
          if (context.execute() != 1)
          {
            throw GeneralException.createForCode(length);
          }
        }
        catch (IOException e2)
        {
          e = e2;
          break l1;
        }
        catch (Throwable e2)
        {
          e1 = e2;
          throw e1;
        }
        int i = state;
        int i1 = i & ~0x11 | ~i & 0x11;
        int i2 = (i & 0x11) << 1;
        guard = ((i1 & i2) + (i2 | i1)) % 128;
        byte[] result;
        try
        {
          // readBytes receives the same length that sized the buffer.
          result = context.readBytes(length);
        }
        catch (IOException e2)
        {
          e = e2;
          break l1;
        }
        catch (Throwable e2)
        {
          e1 = e2;
          throw e1;
        }
        int i3 = state;
        int i4 = i3 & 0x69;
        int i5 = i3 | 0x69;
        guard = ((i4 & i5) + (i5 | i4)) % 128;
        return result;
      }
      throw new GeneralException(e);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Runs a native hash in a HashContext. The input goes into a buffer with address and length
   * cells, an output buffer of outputLength bytes is set up the same way, and execute then finish
   * produce the result. An execute status other than 1 raises GeneralException("Hash function
   * failed"). A null input fails with NullPointerException on its length.
   */
  public static byte[] digest(byte[] input, int outputLength)
  {
    try
    {
      IOException e;
      l1:
      {
        HashContext context;
        Throwable e1;
        try
        {
          context = new HashContext();
          int i = HashContext.state;
          // The sum reduces to HashContext.state + 47. These HashContext counters are static.
          HashContext.guard = ((i & 0x30) + (i | 0x30) - 1) % 128;
          int length = input.length;
          int i1 = HashContext.state;
          // -2 - ~x is x - 1, giving state + 107. An odd value records the input length and throws
          // ArithmeticException.
          int i2 = -2 - ~((i1 & 0x6c) + (i1 | 0x6c));
          HashContext.guard = i2 % 128;
          if (i2 % 2 != 0)
          {
            context.inputLength = length;
            HashContext.Buffer inputBuffer = context.inputBuffer;
            try
            {
              throw new ArithmeticException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          context.inputLength = length;
          if (context.inputBuffer != null)
          {
            try
            {
              context.inputBuffer.dispose();
            }
            finally
            {
              context.inputBuffer = null;
            }
            HashContext.state = (HashContext.guard + 109) % 128;
          }
          // The size reduces to input length + 143. A 64-byte input gets a 207-byte buffer, with
          // the input written at offset 94.
          int i3 = Native.getNativeSize(byte.class) * length;
          context.inputBuffer = context.new Buffer((i3 & ~0x8f | ~i3 & 0x8f) + ((i3 & 0x8f) << 1));
          HashContext.Buffer inputPointer = context.inputPointer;
          if (inputPointer != null)
          {
            int i4 = HashContext.state + 68;
            // ~x + 2x is x - 1, so guard becomes state + 67.
            HashContext.guard = (~i4 + (i4 << 1)) % 128;
            try
            {
              inputPointer.dispose();
            }
            finally
            {
              context.inputPointer = null;
            }
            int i5 = HashContext.state;
            int i6 = i5 & 0x6d;
            HashContext.guard = (i6 - ~(i5 ^ 0x6d | i6) - 1) % 128;
          }
          (context.inputPointer = context.new Buffer(Native.getNativeSize(long.class)))
              .setPointer(0L, new Pointer(Pointer.nativeValue(context.inputBuffer) + 94L));
          HashContext.Buffer inputHandle = context.inputHandle;
          // The old input handle is disposed on both paths. An odd sum (guard + 75) continues, and
          // an even one throws NullPointerException.
          if (inputHandle != null)
          {
            int g = HashContext.guard;
            int i4 = g & 0x4b;
            int i5 = g ^ 0x4b | i4;
            int i6 = (i4 & i5) + (i5 | i4);
            HashContext.state = i6 % 128;
            int i7 = i6 % 2;
            l2:
            {
              try
              {
                if (i7 != 0)
                {
                  inputHandle.dispose();
                  break l2;
                }
                inputHandle.dispose();
              }
              finally
              {
                context.inputHandle = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            HashContext.guard = (HashContext.state + 91) % 128;
          }
          // The input handle points at the pointer cell, which in turn holds the address of offset
          // 94.
          context.inputHandle = context.wrapInput(Pointer.nativeValue(context.inputPointer));
          int i4 = HashContext.state;
          int i5 = i4 & 0x55;
          int i6 = (i4 | 0x55) & ~i5;
          int i7 = i5 << 1;
          HashContext.guard = ((i6 & i7) + (i6 | i7)) % 128;
          // The input bytes must land at offset 94 to match the address in the pointer cell.
          context.inputBuffer.write(94L, input, 0, input.length);
          // The sum is state + 63, and an odd value throws ArithmeticException.
          int i8 = -2 - ~(HashContext.state + 64);
          HashContext.guard = i8 % 128;
          if (i8 % 2 != 0)
          {
            try
            {
              throw new ArithmeticException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          int length1 = input.length;
          int i9 = HashContext.state;
          int i10 = i9 & 0x79;
          int i11 = (i9 ^ 0x79 | i10) << 1;
          int i12 = -((i9 | 0x79) & ~i10);
          int i13 = ((i11 ^ i12) + ((i12 & i11) << 1)) % 128;
          HashContext.guard = i13;
          HashContext.Buffer memory = context.inputLengthBuffer;
          // An odd sum (guard + 49) breaks out after disposal, and an even one throws
          // NullPointerException.
          if (memory != null)
          {
            int i14 = i13 & 0x31;
            int i15 = (i13 ^ 0x31 | i14) << 1;
            int i16 = -((i13 | 0x31) & ~i14);
            int i17 = ((i15 | i16) << 1) - (i16 ^ i15);
            HashContext.state = i17 % 128;
            int i18 = i17 % 2;
            l3:
            {
              try
              {
                if (i18 != 0)
                {
                  memory.dispose();
                  break l3;
                }
                memory.dispose();
              }
              finally
              {
                context.inputLengthBuffer = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            HashContext.guard = (HashContext.state + 113) % 128;
          }
          // The size reduces to int size + 137, 141 bytes for a 4-byte int, and the input length
          // goes at offset 100.
          int nativeSize = Native.getNativeSize(int.class);
          int i14 = (nativeSize | 0x89) << 1;
          int i15 = -(nativeSize & ~0x89 | ~nativeSize & 0x89);
          (context.inputLengthBuffer = context.new Buffer((i14 ^ i15) + ((i15 & i14) << 1))).setInt(100L, length1);
          HashContext.Buffer memory1 = context.inputLengthHandle;
          if (memory1 != null)
          {
            int i16 = HashContext.state;
            int i17 = i16 & 0x63;
            int i18 = i16 | 0x63;
            HashContext.guard = ((i17 ^ i18) + ((i18 & i17) << 1)) % 128;
            try
            {
              memory1.dispose();
            }
            finally
            {
              context.inputLengthHandle = null;
            }
            int g = HashContext.guard;
            int i19 = g & 0x1d;
            int i20 = g ^ 0x1d | i19;
            HashContext.state = ((i19 & i20) + (i20 | i19)) % 128;
          }
          // The input length is passed by the direct address of its int.
          context.inputLengthHandle = context.wrapInputLength(Pointer.nativeValue(context.inputLengthBuffer) + 100L);
          // The sum is guard + 55, and an even value throws NullPointerException.
          int g = HashContext.guard;
          int i16 = g & 0x37;
          int i17 = i16 - ~(g ^ 0x37 | i16) - 1;
          HashContext.state = i17 % 128;
          if (i17 % 2 == 0)
          {
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          int g1 = HashContext.guard;
          // ~x + 2x is x - 1, so the value is guard + 73. An even value stores the output length
          // and then throws ArithmeticException.
          int i18 = g1 + 74;
          int i19 = ~i18 + (i18 << 1);
          HashContext.state = i19 % 128;
          if (i19 % 2 == 0)
          {
            context.outputLength = outputLength;
            HashContext.Buffer outputBuffer = context.outputBuffer;
            try
            {
              throw new ArithmeticException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          context.outputLength = outputLength;
          if (context.outputBuffer != null)
          {
            HashContext.state = ((g1 & 0x1d) + (g1 | 0x1d)) % 128;
            try
            {
              context.outputBuffer.dispose();
            }
            finally
            {
              context.outputBuffer = null;
            }
            int g2 = HashContext.guard;
            int i20 = g2 & 0x51;
            int i21 = g2 ^ 0x51 | i20;
            HashContext.state = ((i20 & i21) + (i21 | i20)) % 128;
          }
          // The output buffer is outputLength + 109 bytes. A 32-byte digest gets 141 bytes, with
          // the pointer cell aimed at offset 82.
          int i20 = Native.getNativeSize(byte.class) * outputLength;
          context.outputBuffer = context.new Buffer((i20 ^ 0x6d) + ((i20 & 0x6d) << 1));
          HashContext.Buffer memory2 = context.outputPointer;
          // The sum state + 99 decides the exit: even breaks out after disposal, and odd throws
          // NullPointerException.
          if (memory2 != null)
          {
            int i21 = HashContext.state;
            int i22 = (i21 ^ 0x64) + ((i21 & 0x64) << 1) - 1;
            HashContext.guard = i22 % 128;
            int i23 = i22 % 2;
            l4:
            {
              try
              {
                if (i23 == 0)
                {
                  memory2.dispose();
                  break l4;
                }
                memory2.dispose();
              }
              finally
              {
                context.outputPointer = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          (context.outputPointer = context.new Buffer(Native.getNativeSize(long.class)))
              .setPointer(0L, new Pointer(Pointer.nativeValue(context.outputBuffer) + 82L));
          HashContext.Buffer outputHandle = context.outputHandle;
          // An odd sum (guard + 79) continues after disposing the old handle, and an even one
          // throws NullPointerException.
          if (outputHandle != null)
          {
            int g2 = HashContext.guard;
            int i21 = g2 & 0x4f;
            int i22 = g2 ^ 0x4f | i21;
            int i23 = (i21 & i22) + (i22 | i21);
            HashContext.state = i23 % 128;
            int i24 = i23 % 2;
            l5:
            {
              try
              {
                if (i24 != 0)
                {
                  outputHandle.dispose();
                  break l5;
                }
                outputHandle.dispose();
              }
              finally
              {
                context.outputHandle = null;
              }
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
          }
          context.outputHandle = context.wrapOutput(Pointer.nativeValue(context.outputPointer));
          int i21 = HashContext.state;
          // The first sum is state + 95 and throws NullPointerException when odd. The next, state
          // + 3, throws when odd as well.
          int i22 = (i21 & 0x5f) + (i21 | 0x5f);
          HashContext.guard = i22 % 128;
          if (i22 % 2 != 0)
          {
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          int i23 = HashContext.state;
          int i24 = (i23 & 3) + (i23 | 3);
          HashContext.guard = i24 % 128;
          if (i24 % 2 != 0)
          {
            HashContext.Buffer outputLengthBuffer = context.outputLengthBuffer;
            try
            {
              throw new NullPointerException();
            }
            catch (Throwable e2)
            {
              throw e2;
            }
          }
          if (context.outputLengthBuffer != null)
          {
            HashContext.guard = (((i23 | 0x43) << 1) - (i23 ^ 0x43)) % 128;
            try
            {
              context.outputLengthBuffer.dispose();
            }
            finally
            {
              context.outputLengthBuffer = null;
            }
            int g2 = HashContext.guard;
            int i25 = g2 & 3;
            HashContext.state = (((g2 | 3) & ~i25) - ~(i25 << 1) - 1) % 128;
          }
          // The size reduces to int size + 127, 131 bytes for a 4-byte int, and the output length
          // is stored at offset 72.
          int nativeSize1 = Native.getNativeSize(int.class);
          int i25 = nativeSize1 & ~0x7f | ~nativeSize1 & 0x7f;
          int i26 = (nativeSize1 & 0x7f) << 1;
          (context.outputLengthBuffer = context.new Buffer(((i25 | i26) << 1) - (i26 ^ i25)))
              .setInt(72L, outputLength);
          HashContext.Buffer memory3 = context.outputLengthHandle;
          if (memory3 != null)
          {
            // The sum reduces to state + 57. An even value continues after disposal, and an odd
            // one throws ArithmeticException.
            int i27 = HashContext.state + 58;
            int i28 = ~i27 + (i27 << 1);
            HashContext.guard = i28 % 128;
            int i29 = i28 % 2;
            l6:
            {
              try
              {
                if (i29 == 0)
                {
                  memory3.dispose();
                  break l6;
                }
                memory3.dispose();
              }
              finally
              {
                context.outputLengthHandle = null;
              }
              try
              {
                throw new ArithmeticException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            int g2 = HashContext.guard;
            int i30 = g2 & 0x77;
            HashContext.state = (i30 + (g2 ^ 0x77 | i30)) % 128;
          }
          context.outputLengthHandle = context.wrapOutputLength(Pointer.nativeValue(context.outputLengthBuffer)
              + 72L);
          int i27 = HashContext.state;
          HashContext.guard = (((i27 | 0x57) << 1) - ~-(i27 ^ 0x57) - 1) % 128;
          // execute must return exactly 1; any other value throws before finish is called.
          if (context.execute() != 1)
          {
            throw new GeneralException("Hash function failed");
          }
        }
        catch (IOException e2)
        {
          e = e2;
          break l1;
        }
        catch (Throwable e2)
        {
          e1 = e2;
          throw e1;
        }
        int g = guard;
        // The sum is guard + 113. An odd value keeps finish's array as the result, and an even one
        // calls finish, discards its array and throws ArithmeticException.
        int i = (g ^ 0x71) + ((g & 0x71) << 1);
        state = i % 128;
        int i1 = i % 2;
        byte[] result;
        l7:
        {
          try
          {
            if (i1 != 0)
            {
              result = context.finish();
              break l7;
            }
            context.finish();
          }
          catch (IOException e2)
          {
            e = e2;
            break l1;
          }
          catch (Throwable e2)
          {
            e1 = e2;
            throw e1;
          }
          throw new ArithmeticException();
        }
        int i2 = state;
        int i3 = i2 & 0x3f;
        int i4 = (i2 | 0x3f) & ~i3;
        int i5 = i3 << 1;
        guard = ((i4 & i5) + (i4 | i5)) % 128;
        return result;
      }
      throw new GeneralException(e);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Fills a NativeBuffer context with salt, inputKey and info, plus an output area of outputLength
   * bytes, calls readResult, and copies outputLength bytes from offset 98 of the output buffer. A
   * null salt or info is replaced by a one- or zero-byte array, chosen by counter parity, with a
   * length of 0. A readResult status other than 1 raises GeneralException("Hash function failed").
   */
  public static byte[] transform(byte[] salt, byte[] inputKey, byte[] info, int outputLength)
  {
    try
    {
      IOException e;
      l1:
      {
        // Label l1 collects IOExceptions for wrapping, l2 other throwables for rethrowing, l3/l4
        // the salt paths and l5/l6 the info paths.
        Throwable e1;
        l2:
        {
          NativeBuffer context;
          l3:
          {
            l4:
            {
              try
              {
                if (false)
                {
                  throw (IOException) null;
                }
                context = new NativeBuffer();
                // A null salt breaks out to l4, where a placeholder payload with length 0 is set
                // instead.
                if (salt == null)
                {
                  break l4;
                }
                context.setPayload(salt);
                context.setIntValue(salt.length);
              }
              catch (IOException e2)
              {
                e = e2;
                break l1;
              }
              catch (Throwable e2)
              {
                e1 = e2;
                break l2;
              }
              state = (guard + 31) % 128;
              break l3;
            }
            int i1 = state;
            // The sum is state + 55. An odd value sets a one-byte payload and an even one an empty
            // payload; either way the int value is 0.
            int i2 = (i1 ^ 0x37) + ((i1 & 0x37) << 1);
            guard = i2 % 128;
            int i3 = i2 % 2;
            try
            {
              if (false)
              {
                throw (IOException) null;
              }
              if (i3 != 0)
              {
                context.setPayload(new byte[1]);
              }
              else
              {
                context.setPayload(new byte[0]);
              }
              context.setIntValue(0);
            }
            catch (IOException e2)
            {
              e = e2;
              break l1;
            }
            catch (Throwable e2)
            {
              e1 = e2;
              break l2;
            }
          }
          l5:
          {
            l6:
            {
              try
              {
                if (false)
                {
                  throw (IOException) null;
                }
                int i1 = NativeBuffer.state;
                // The expression reduces to NativeBuffer.state + 113, since ~-x is x - 1.
                NativeBuffer.nextState = (((i1 ^ 0x71 | i1 & 0x71) << 1) - ~-(i1 & ~0x71 | ~i1 & 0x71) - 1) % 128;
                int length = inputKey.length;
                // state + 67 is stored, and an even value records the key length and throws
                // NullPointerException.
                int i2 = NativeBuffer.state + 67;
                NativeBuffer.nextState = i2 % 128;
                if (i2 % 2 == 0)
                {
                  context.reserved = length;
                  NativeBuffer.NativeMemory inputBuffer = context.viewB;
                  try
                  {
                    throw new NullPointerException();
                  }
                  catch (Throwable e2)
                  {
                    throw e2;
                  }
                }
                context.reserved = length;
                if (context.viewB != null)
                {
                  try
                  {
                    context.viewB.dispose();
                  }
                  finally
                  {
                    context.viewB = null;
                  }
                  int i3 = NativeBuffer.state;
                  NativeBuffer.nextState = (((i3 | 0x4d) << 1) - (i3 ^ 0x4d)) % 128;
                }
                // With a byte size of 1 the buffer is key length + 147. A 32-byte key gets 179
                // bytes, and the key written at offset 98 fills bytes 98 to 129.
                context.viewB = context.new NativeMemory(Native.getNativeSize(byte.class) * length + 147);
                NativeBuffer.NativeMemory memory = context.keyB;
                if (memory != null)
                {
                  int i3 = NativeBuffer.state;
                  NativeBuffer.nextState = (-2 - ~((i3 ^ 0x5c) + ((i3 & 0x5c) << 1))) % 128;
                  try
                  {
                    memory.dispose();
                  }
                  finally
                  {
                    context.keyB = null;
                  }
                  int i4 = NativeBuffer.state;
                  int i5 = i4 & 0xd;
                  int i6 = i4 ^ 0xd | i5;
                  NativeBuffer.nextState = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
                }
                (context.keyB = context.new NativeMemory(Native.getNativeSize(long.class)))
                    .setPointer(0L, new Pointer(Pointer.nativeValue(context.viewB) + 98L));
                NativeBuffer.NativeMemory inputHandle = context.keyC;
                // The old keyC is disposed on both paths. An even sum (state + 47) continues, and
                // an odd one throws NullPointerException.
                if (inputHandle != null)
                {
                  int g = NativeBuffer.nextState;
                  int i3 = g & 0x2f;
                  int i4 = g ^ 0x2f | i3;
                  int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                  NativeBuffer.state = i5 % 128;
                  int i6 = i5 % 2;
                  l7:
                  {
                    try
                    {
                      if (i6 == 0)
                      {
                        inputHandle.dispose();
                        break l7;
                      }
                      inputHandle.dispose();
                    }
                    finally
                    {
                      context.keyC = null;
                    }
                    try
                    {
                      throw new NullPointerException();
                    }
                    catch (Throwable e2)
                    {
                      throw e2;
                    }
                  }
                }
                // The handle stores the pointer address masked with a constant.
                long nativeValue = Pointer.nativeValue(context.keyB);
                NativeBuffer.NativeMemory handle = context.new NativeMemory(Native.getNativeSize(long.class));
                handle.setLong(0L, nativeValue ^ 0x568beb60L);
                int i3 = NativeBuffer.state;
                NativeBuffer.nextState = (-2 - ~((i3 & 0x4c) + (i3 | 0x4c))) % 128;
                // keyC is replaced by the long cell just filled, rather than by a packKey call as
                // bufferC is below.
                context.keyC = handle;
                int i4 = NativeBuffer.state;
                // The value reduces to state + 63, and an even value throws NullPointerException.
                int i5 = ((i4 ^ 0x3f | i4 & 0x3f) << 1) - (i4 & ~0x3f | ~i4 & 0x3f);
                NativeBuffer.nextState = i5 % 128;
                if (i5 % 2 == 0)
                {
                  try
                  {
                    throw new NullPointerException();
                  }
                  catch (Throwable e2)
                  {
                    throw e2;
                  }
                }
                // The key is copied to offset 98, the address held in keyB.
                context.viewB.write(98L, inputKey, 0, inputKey.length);
                int i6 = NativeBuffer.state;
                // The sum is state + 33, and an even value throws NullPointerException.
                int i7 = (i6 ^ 0x21) - ~((i6 & 0x21) << 1) - 1;
                NativeBuffer.nextState = i7 % 128;
                if (i7 % 2 == 0)
                {
                  try
                  {
                    throw new NullPointerException();
                  }
                  catch (Throwable e2)
                  {
                    throw e2;
                  }
                }
                int length1 = inputKey.length;
                int g = NativeBuffer.nextState;
                int i8 = g & 0x45;
                int i9 = (((g | 0x45) & ~i8) - ~(i8 << 1) - 1) % 128;
                NativeBuffer.state = i9;
                NativeBuffer.NativeMemory memory1 = context.viewC;
                if (memory1 != null)
                {
                  // An odd sum (state + 51) breaks out of l8 after disposal, and an even one
                  // throws NullPointerException.
                  int i10 = ((i9 | 0x33) << 1) - (i9 ^ 0x33);
                  NativeBuffer.nextState = i10 % 128;
                  int i11 = i10 % 2;
                  l8:
                  {
                    try
                    {
                      if (i11 != 0)
                      {
                        memory1.dispose();
                        break l8;
                      }
                      memory1.dispose();
                    }
                    finally
                    {
                      context.viewC = null;
                    }
                    try
                    {
                      throw new NullPointerException();
                    }
                    catch (Throwable e2)
                    {
                      throw e2;
                    }
                  }
                  int i12 = NativeBuffer.state;
                  NativeBuffer.nextState = (((i12 | 0x31) << 1) - (i12 ^ 0x31)) % 128;
                }
                (context.viewC = context.new NativeMemory(Native.getNativeSize(int.class) + 119))
                    .setInt(88L, length1);
                // Any previous bufferC is released before packKey builds a new one from the length
                // cell.
                NativeBuffer.NativeMemory memory2 = context.bufferC;
                if (memory2 != null)
                {
                  int g1 = NativeBuffer.nextState;
                  int i10 = g1 & ~0x53 | ~g1 & 0x53;
                  int i11 = (g1 & 0x53) << 1;
                  NativeBuffer.state = (((i10 | i11) << 1) - (i11 ^ i10)) % 128;
                  try
                  {
                    memory2.dispose();
                  }
                  finally
                  {
                    context.bufferC = null;
                  }
                  int i12 = NativeBuffer.state;
                  int i13 = (i12 ^ 0x2a) + ((i12 & 0x2a) << 1);
                  NativeBuffer.nextState = (~i13 + (i13 << 1)) % 128;
                }
                // The key length goes in by the direct address of its int: the int-sized cell plus
                // 119 bytes, with the length at offset 88.
                context.bufferC = context.packKey(Pointer.nativeValue(context.viewC)
                    + 88L);
                int g1 = NativeBuffer.nextState;
                int i10 = g1 & 0x49;
                int i11 = (g1 ^ 0x49 | i10) << 1;
                int i12 = -((g1 | 0x49) & ~i10);
                // The sum is nextState + 73, and an odd value throws ArithmeticException.
                int i13 = (i11 & i12) + (i12 | i11);
                NativeBuffer.state = i13 % 128;
                if (i13 % 2 != 0)
                {
                  try
                  {
                    throw new ArithmeticException();
                  }
                  catch (Throwable e2)
                  {
                    throw e2;
                  }
                }
                // A null info breaks out to l6, which substitutes a placeholder payload with an
                // offset int of 0.
                if (info == null)
                {
                  break l6;
                }
                context.setAltPayload(info);
                context.setOffsetInt(info.length);
              }
              catch (IOException e2)
              {
                e = e2;
                break l1;
              }
              catch (Throwable e2)
              {
                e1 = e2;
                break l2;
              }
              state = (guard + 87) % 128;
              break l5;
            }
            int g = guard;
            // The sum is guard + 5. An even value sets a one-byte alternate payload, an odd one an
            // empty payload.
            int i1 = (g & 5) + (g | 5);
            state = i1 % 128;
            int i2 = i1 % 2;
            try
            {
              if (false)
              {
                throw (IOException) null;
              }
              if (i2 == 0)
              {
                context.setAltPayload(new byte[1]);
              }
              else
              {
                context.setAltPayload(new byte[0]);
              }
              context.setOffsetInt(0);
            }
            catch (IOException e2)
            {
              e = e2;
              break l1;
            }
            catch (Throwable e2)
            {
              e1 = e2;
              break l2;
            }
            int i3 = state;
            int i4 = i3 & 0x13;
            int i5 = i3 ^ 0x13 | i4;
            guard = ((i4 & i5) + (i5 | i4)) % 128;
          }
          try
          {
            int g = NativeBuffer.nextState;
            int i1 = g & 0x5f;
            int i2 = g ^ 0x5f | i1;
            // The sum is nextState + 95. An odd value stores the output length and throws
            // NullPointerException.
            int i3 = (i1 & i2) + (i2 | i1);
            NativeBuffer.state = i3 % 128;
            if (i3 % 2 != 0)
            {
              context.spareInt = outputLength;
              NativeBuffer.NativeMemory outputBuffer = context.bufferD;
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            context.spareInt = outputLength;
            if (context.bufferD != null)
            {
              try
              {
                context.bufferD.dispose();
              }
              finally
              {
                context.bufferD = null;
              }
              int i4 = NativeBuffer.state;
              NativeBuffer.nextState = (((i4 | 0x20) << 1) - (i4 ^ 0x20) - 1) % 128;
            }
            // The output buffer is outputLength + 143 bytes. For 32 bytes that is 175, with the
            // output later read from offsets 98 to 129.
            int i4 = Native.getNativeSize(byte.class) * outputLength;
            context.bufferD = context.new NativeMemory((i4 ^ 0x8f) + ((i4 & 0x8f) << 1));
            NativeBuffer.NativeMemory outputPointer = context.bufferE;
            if (outputPointer != null)
            {
              int i5 = NativeBuffer.state;
              int i6 = i5 & 0x45;
              int i7 = (i5 ^ 0x45 | i6) << 1;
              int i8 = -((i5 | 0x45) & ~i6);
              NativeBuffer.nextState = (((i7 | i8) << 1) - (i8 ^ i7)) % 128;
              try
              {
                outputPointer.dispose();
              }
              finally
              {
                context.bufferE = null;
              }
              int g1 = NativeBuffer.nextState;
              NativeBuffer.state = (-2 - ~((g1 ^ 0x2c) + ((g1 & 0x2c) << 1))) % 128;
            }
            (context.bufferE = context.new NativeMemory(Native.getNativeSize(long.class)))
                .setPointer(0L, new Pointer(Pointer.nativeValue(context.bufferD) + 98L));
            NativeBuffer.NativeMemory memory = context.bufferF;
            if (memory != null)
            {
              int g1 = NativeBuffer.nextState;
              NativeBuffer.state = (-2 - ~((g1 ^ 0x6e) + ((g1 & 0x6e) << 1))) % 128;
              try
              {
                memory.dispose();
              }
              finally
              {
                context.bufferF = null;
              }
              int g2 = NativeBuffer.nextState;
              int i5 = g2 ^ 0x5f;
              int i6 = (g2 & 0x5f) << 1;
              NativeBuffer.state = ((i5 & i6) + (i6 | i5)) % 128;
            }
            long nativeValue = Pointer.nativeValue(context.bufferE);
            NativeBuffer.NativeMemory handle = context.new NativeMemory(Native.getNativeSize(long.class));
            // Like keyC, bufferF holds the output pointer cell's address combined by XOR with a
            // constant rather than the address itself.
            handle.setLong(0L, nativeValue ^ 0x66d6f2b0L);
            int g1 = NativeBuffer.nextState;
            NativeBuffer.state = (-2 - ~((g1 ^ 0x56) + ((g1 & 0x56) << 1))) % 128;
            context.bufferF = handle;
            int i5 = NativeBuffer.state;
            int i6 = i5 & 0xb;
            int i7 = i5 | 0xb;
            // The sum is state + 11, and an even value throws NullPointerException.
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            NativeBuffer.nextState = i8 % 128;
            if (i8 % 2 == 0)
            {
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            int g2 = NativeBuffer.nextState;
            int i9 = g2 & 0x57;
            int i10 = (g2 | 0x57) & ~i9;
            int i11 = i9 << 1;
            // The sum is nextState + 87, and an odd value throws ArithmeticException before the
            // output length cell is built.
            int i12 = (i10 & i11) + (i10 | i11);
            NativeBuffer.state = i12 % 128;
            if (i12 % 2 != 0)
            {
              NativeBuffer.NativeMemory outputLengthBuffer = context.bufferG;
              try
              {
                throw new ArithmeticException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            if (context.bufferG != null)
            {
              try
              {
                context.bufferG.dispose();
              }
              finally
              {
                context.bufferG = null;
              }
              int i13 = NativeBuffer.state;
              int i14 = i13 ^ 0x13;
              int i15 = (i13 & 0x13 | i14) << 1;
              int i16 = -i14;
              NativeBuffer.nextState = (((i15 | i16) << 1) - (i15 ^ i16)) % 128;
            }
            // The cell is int size + 117, 121 bytes for a 4-byte int, and the output length is
            // stored at offset 74.
            int nativeSize = Native.getNativeSize(int.class);
            int i13 = nativeSize & 0x75;
            int i14 = (nativeSize | 0x75) & ~i13;
            int i15 = i13 << 1;
            (context.bufferG = context.new NativeMemory(((i14 | i15) << 1) - (i14 ^ i15)))
                .setInt(74L, outputLength);
            NativeBuffer.NativeMemory outputLengthHandle = context.bufferH;
            if (outputLengthHandle != null)
            {
              int g3 = NativeBuffer.nextState;
              NativeBuffer.state = ((g3 & 0x5f) + (g3 | 0x5f)) % 128;
              try
              {
                outputLengthHandle.dispose();
              }
              finally
              {
                context.bufferH = null;
              }
              int g4 = NativeBuffer.nextState;
              NativeBuffer.state = ((g4 ^ 0x21) + ((g4 & 0x21) << 1)) % 128;
            }
            long l = Pointer.nativeValue(context.bufferG) + 74L;
            NativeBuffer.NativeMemory lengthHandle = context.new NativeMemory(Native.getNativeSize(long.class));
            // bufferH follows the same pattern: the address of the output length int at offset 74,
            // combined by XOR with a constant.
            lengthHandle.setLong(0L, l ^ 0x24d681efL);
            int i16 = NativeBuffer.state;
            int i17 = i16 & 0x2b;
            int i18 = i16 ^ 0x2b | i17;
            NativeBuffer.nextState = ((i17 & i18) + (i18 | i17)) % 128;
            context.bufferH = lengthHandle;
            int i19 = NativeBuffer.state;
            int i20 = i19 & ~0xb | ~i19 & 0xb;
            int i21 = (i19 & 0xb) << 1;
            // The sum is state + 11, and an even value throws NullPointerException before
            // readResult.
            int i22 = (i20 & i21) + (i21 | i20);
            NativeBuffer.nextState = i22 % 128;
            if (i22 % 2 == 0)
            {
              try
              {
                throw new NullPointerException();
              }
              catch (Throwable e2)
              {
                throw e2;
              }
            }
            // readResult must return exactly 1; any other status throws.
            if (context.readResult() != 1)
            {
              throw new GeneralException("Hash function failed");
            }
          }
          catch (IOException e2)
          {
            e = e2;
            break l1;
          }
          catch (Throwable e2)
          {
            e1 = e2;
            break l2;
          }
          int i1 = state;
          int i2 = i1 & 5;
          int i3 = i1 ^ 5 | i2;
          guard = ((i2 & i3) + (i3 | i2)) % 128;
          byte[] result;
          try
          {
            int i4 = NativeBuffer.state;
            int i5 = (i4 | 0x15) << 1;
            int i6 = -(i4 ^ 0x15);
            NativeBuffer.nextState = ((i5 & i6) + (i6 | i5)) % 128;
            Pointer outputBuffer = context.bufferD;
            // bufferD is set earlier in this method, so a null here would come only from the
            // dispose path having cleared it. The IOException is wrapped in GeneralException.
            if (outputBuffer == null)
            {
              throw new IOException("must call setOkmByteBufferSize first");
            }
            // spareInt holds outputLength, so exactly that many bytes are read from offset 98. An
            // outputLength of 0 yields an empty array.
            int i7 = context.spareInt;
            byte[] okm;
            result = okm = new byte[i7];
            outputBuffer.read(98L, okm, 0, i7);
            int g = NativeBuffer.nextState;
            int i8 = g & 0x15;
            NativeBuffer.state = (((g ^ 0x15 | i8) << 1) - ~-((g | 0x15) & ~i8) - 1) % 128;
          }
          catch (IOException e2)
          {
            e = e2;
            break l1;
          }
          catch (Throwable e2)
          {
            e1 = e2;
            break l2;
          }
          int g = guard;
          state = ((g & ~0x3d | ~g & 0x3d) + ((g & 0x3d) << 1)) % 128;
          return result;
        }
        // Non-IO throwables that broke out of l2 are thrown here unchanged.
        throw e1;
      }
      throw new GeneralException(e);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Computes HMAC-SHA256 of the whole data array with the given key, entirely in Java. The output
   * is 32 bytes, the SHA-256 digest size. A null data array fails with NullPointerException on its
   * length.
   */
  public static byte[] hmacSha256(byte[] data, byte[] key)
  {
    KeyParameter parameter = new KeyParameter(key);
    HMac mac = new HMac(new SHA256Digest());
    mac.init(parameter);
    mac.update(data, 0, data.length);
    byte[] output = new byte[mac.getMacSize()];
    // doFinal returns the number of bytes written, 32 here, and copyOf keeps exactly that many.
    byte[] result = Arrays.copyOf(output, mac.doFinal(output, 0));
    int i = state;
    int i1 = i & 0x2b;
    // The sum is state + 43. An odd value throws NullPointerException instead of returning the
    // computed MAC.
    int i2 = i1 + (i ^ 0x2b | i1);
    guard = i2 % 128;
    if (i2 % 2 != 0)
    {
      throw new NullPointerException();
    }
    return result;
  }
  
  // Rethrows any throwable without it having to be declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast to T lets a checked throwable leave without a throws clause. The method
    // never returns normally, and the RuntimeException return type only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
