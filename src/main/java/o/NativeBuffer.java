/*
 * Stages inputs in JNA-allocated native memory, passes them to one native function that returns an
 * int, and reads that int back. setPayload and setAltPayload copy a byte array into a fresh block
 * at offset 70. Each also keeps a one-word cell holding that payload's address and a key block
 * holding the cell's address XORed with a fixed mask. setIntValue and setOffsetInt store an int at
 * offset 76 and keep a key holding that int's address after a byte-wise scramble. readResult
 * requires those keys and four package-visible blocks to be set, then builds an output slot, calls
 * the native function and reads the result; every setter disposes the block it replaces, and
 * finalize disposes whatever remains.
 */
package o;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

public final class NativeBuffer {
   // Rolling counters; their parity is checked throughout and a mismatch throws.
   static int nextState = 1;
   /**
    * Shared by all instances; each update has the form (x + constant) % 128, which keeps the value
    * in 0..127, and because 128 is even the modulo keeps the parity of the sum that the checks
    * test.
    */
   static int state;
   /**
    * Byte count of the current main payload, recorded by allocate.
    */
   private int capacity = 0;
   /**
    * Main payload block: capacity + 115 bytes, with the payload starting at offset 70; owned here
    * and disposed whenever it is replaced or the object is finalized.
    */
   private NativeBuffer.NativeMemory dataBuffer = null;
   /**
    * One pointer-sized cell holding the absolute address dataBuffer + 70, the payload's first
    * byte.
    */
   private NativeBuffer.NativeMemory payloadView = null;
   /**
    * Pointer-sized block holding payloadView's own address XORed with a mask; readResult passes it
    * to the native call and treats null as meaning setPayload has not run.
    */
   private NativeBuffer.NativeMemory payloadKey = null;
   /**
    * Block of native-int size + 113 bytes, holding the value from setIntValue at offset 76.
    */
   private NativeBuffer.NativeMemory intBuffer = null;
   /**
    * Address of intBuffer + 76, scrambled by buildKey.
    */
   private NativeBuffer.NativeMemory intKey = null;
   int reserved = 0;
   NativeBuffer.NativeMemory viewB = null;
   NativeBuffer.NativeMemory keyB = null;
   /**
    * Package-visible; readResult requires this field, bufferC, bufferF and bufferH to be non-null
    * and passes all four to the native call.
    */
   NativeBuffer.NativeMemory keyC = null;
   NativeBuffer.NativeMemory viewC = null;
   /**
    * Required non-null by readResult, like keyC.
    */
   NativeBuffer.NativeMemory bufferC = null;
   /**
    * Byte count of the current alternate payload, recorded by allocateAlt.
    */
   private int altCapacity = 0;
   /**
    * Alternate payload block: capacity + 111 bytes, with the payload starting at offset 70.
    */
   private NativeBuffer.NativeMemory altBuffer = null;
   /**
    * Cell holding the address altBuffer + 70.
    */
   private NativeBuffer.NativeMemory altView = null;
   /**
    * altView's address XORed with a different mask from the one payloadKey uses; required by
    * readResult.
    */
   private NativeBuffer.NativeMemory altKey = null;
   /**
    * Native-int size + 109 bytes, holding the value from setOffsetInt at offset 76.
    */
   private NativeBuffer.NativeMemory offsetIntBuffer = null;
   /**
    * Address of offsetIntBuffer + 76, scrambled by mixKey.
    */
   private NativeBuffer.NativeMemory offsetIntKey = null;
   int spareInt = 0;
   NativeBuffer.NativeMemory bufferD = null;
   NativeBuffer.NativeMemory bufferE = null;
   /**
    * Required non-null by readResult and passed to the native call.
    */
   NativeBuffer.NativeMemory bufferF = null;
   NativeBuffer.NativeMemory bufferG = null;
   /**
    * Required non-null by readResult and passed as the last native argument.
    */
   NativeBuffer.NativeMemory bufferH = null;
   /**
    * Output block that readResult rebuilds on each call: native-int size + 123 bytes, with the
    * result slot at offset 92.
    */
   private NativeBuffer.NativeMemory altIntBuffer = null;
   /**
    * Cell holding the address altIntBuffer + 92.
    */
   private NativeBuffer.NativeMemory altIntView = null;
   /**
    * altIntView's address scrambled by unpackKey; passed as the first native argument.
    */
   private NativeBuffer.NativeMemory altIntKey = null;

   static {
      // With nextState starting at 1 the sum is 36, so state becomes 36 and the even sum passes
      // the check below.
      int step = nextState + 35;
      state = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }
   }

   /**
    * Frees every native block the object still owns, field by field in declaration order, with
    * counter updates between them. Each dispose sits in a try whose finally clears the field, so
    * the field is null even if dispose throws, and a later pass skips it rather than freeing it
    * again.
    */
   @Override
   protected final void finalize() {
      // Example, if nothing has moved the counters since class initialisation (state 36):
      // nextState becomes 41 and then 89, and state becomes (89 + 69) % 128 = 30.
      int current = state;
      nextState = (current + 5) % 128;
      nextState = (current + 53) % 128;
      state = (nextState + 69) % 128;
      // A null field was never allocated or was already released, so it is skipped.
      if (this.dataBuffer != null) {
         nextState = (state + 27) % 128;
         try {
            this.dataBuffer.dispose();
         } finally {
            this.dataBuffer = null;
         }

         state = (nextState + 77) % 128;
      }

      if (this.payloadView != null) {
         state = (nextState + 13) % 128;
         try {
            this.payloadView.dispose();
         } finally {
            this.payloadView = null;
         }

         nextState = (state + 69) % 128;
      }

      int step;
      if (this.payloadKey != null) {
         step = state + 41;
         nextState = step % 128;

         // Both paths dispose payloadKey, and the finally clears it either way; the parity of step
         // decides whether the block is left by the break or reaches the throw below.
         disposed: {
            try {
               if (step % 2 != 0) {
                  this.payloadKey.dispose();
                  break disposed;
               }

               this.payloadKey.dispose();
            } finally {
               this.payloadKey = null;
            }

            throw new NullPointerException();
         }
      }

      current = nextState;
      state = (current + 23) % 128;
      step = current + 57;
      state = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }

      if (this.intBuffer != null) {
         state = (current + 57) % 128;
         try {
            this.intBuffer.dispose();
         } finally {
            this.intBuffer = null;
         }

         state = (nextState + 33) % 128;
      }

      if (this.intKey != null) {
         state = (nextState + 73) % 128;
         try {
            this.intKey.dispose();
         } finally {
            this.intKey = null;
         }

         nextState = (state + 51) % 128;
      }

      nextState = (state + 109) % 128;
      state = (nextState + 67) % 128;
      // viewB and keyB are only released here; readResult does not check them.
      if (this.viewB != null) {
         nextState = (state + 47) % 128;
         try {
            this.viewB.dispose();
         } finally {
            this.viewB = null;
         }

         nextState = (state + 21) % 128;
      }

      if (this.keyB != null) {
         nextState = (state + 125) % 128;
         try {
            this.keyB.dispose();
         } finally {
            this.keyB = null;
         }

         nextState = (state + 105) % 128;
      }

      // Same two-path disposal as for payloadKey, with the even sum taking the break.
      if (this.keyC != null) {
         step = nextState + 77;
         state = step % 128;

         disposed: {
            try {
               if (step % 2 == 0) {
                  this.keyC.dispose();
                  break disposed;
               }

               this.keyC.dispose();
            } finally {
               this.keyC = null;
            }

            throw new NullPointerException();
         }
      }

      step = state + 29;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }

      state = (nextState + 27) % 128;
      if (this.viewC != null) {
         nextState = (state + 23) % 128;
         try {
            this.viewC.dispose();
         } finally {
            this.viewC = null;
         }

         nextState = (state + 125) % 128;
      }

      if (this.bufferC != null) {
         nextState = (state + 67) % 128;
         try {
            this.bufferC.dispose();
         } finally {
            this.bufferC = null;
         }

         nextState = (state + 103) % 128;
      }

      state = (nextState + 45) % 128;
      step = state + 43;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }

      // altBuffer is disposed without a preceding counter step; the counters change only after it
      // is cleared.
      if (this.altBuffer != null) {
         try {
            this.altBuffer.dispose();
         } finally {
            this.altBuffer = null;
         }

         state = (nextState + 83) % 128;
      }

      if (this.altView != null) {
         step = nextState + 107;
         state = step % 128;

         disposed: {
            try {
               if (step % 2 == 0) {
                  this.altView.dispose();
                  break disposed;
               }

               this.altView.dispose();
            } finally {
               this.altView = null;
            }

            throw new NullPointerException();
         }
      }

      // Same dispose-then-clear pattern; here the other parity ends in ArithmeticException instead
      // of NullPointerException.
      if (this.altKey != null) {
         step = nextState + 83;
         state = step % 128;

         disposed: {
            try {
               if (step % 2 == 0) {
                  this.altKey.dispose();
                  break disposed;
               }

               this.altKey.dispose();
            } finally {
               this.altKey = null;
            }

            throw new ArithmeticException();
         }

         nextState = (state + 103) % 128;
      }

      state = (nextState + 95) % 128;
      nextState = (state + 79) % 128;
      if (this.offsetIntBuffer != null) {
         step = state + 47;
         nextState = step % 128;

         disposed: {
            try {
               if (step % 2 != 0) {
                  this.offsetIntBuffer.dispose();
                  break disposed;
               }

               this.offsetIntBuffer.dispose();
            } finally {
               this.offsetIntBuffer = null;
            }

            throw new ArithmeticException();
         }
      }

      if (this.offsetIntKey != null) {
         state = (nextState + 115) % 128;
         try {
            this.offsetIntKey.dispose();
         } finally {
            this.offsetIntKey = null;
         }

         nextState = (state + 95) % 128;
      }

      current = nextState;
      step = current + 49;
      state = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }

      step = current + 89;
      state = step % 128;
      if (step % 2 != 0) {
         throw new ArithmeticException();
      }

      // bufferD, bufferE and bufferG are freed here alongside bufferF and bufferH, which
      // readResult requires.
      if (this.bufferD != null) {
         state = (current + 95) % 128;
         try {
            this.bufferD.dispose();
         } finally {
            this.bufferD = null;
         }

         nextState = (state + 17) % 128;
      }

      if (this.bufferE != null) {
         step = state + 99;
         nextState = step % 128;

         disposed: {
            try {
               if (step % 2 != 0) {
                  this.bufferE.dispose();
                  break disposed;
               }

               this.bufferE.dispose();
            } finally {
               this.bufferE = null;
            }

            throw new NullPointerException();
         }

         state = (nextState + 15) % 128;
      }

      if (this.bufferF != null) {
         step = nextState + 37;
         state = step % 128;

         disposed: {
            try {
               if (step % 2 == 0) {
                  this.bufferF.dispose();
                  break disposed;
               }

               this.bufferF.dispose();
            } finally {
               this.bufferF = null;
            }

            throw new ArithmeticException();
         }

         state = (nextState + 33) % 128;
      }

      step = nextState + 85;
      state = step % 128;
      if (step % 2 != 0) {
         throw new ArithmeticException();
      }

      step = state + 21;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }

      if (this.bufferG != null) {
         nextState = (state + 31) % 128;
         try {
            this.bufferG.dispose();
         } finally {
            this.bufferG = null;
         }

         nextState = (state + 111) % 128;
      }

      if (this.bufferH != null) {
         state = (nextState + 25) % 128;
         try {
            this.bufferH.dispose();
         } finally {
            this.bufferH = null;
         }

         state = (nextState + 33) % 128;
      }

      nextState = (state + 61) % 128;
      step = nextState + 9;
      state = step % 128;
      if (step % 2 != 0) {
         throw new ArithmeticException();
      }

      // The output trio that readResult builds is released last, in the order it was allocated.
      if (this.altIntBuffer != null) {
         try {
            this.altIntBuffer.dispose();
         } finally {
            this.altIntBuffer = null;
         }

         state = (nextState + 47) % 128;
      }

      if (this.altIntView != null) {
         nextState = (state + 13) % 128;
         try {
            this.altIntView.dispose();
         } finally {
            this.altIntView = null;
         }

         nextState = (state + 63) % 128;
      }

      if (this.altIntKey != null) {
         step = state + 95;
         nextState = step % 128;

         disposed: {
            try {
               if (step % 2 != 0) {
                  this.altIntKey.dispose();
                  break disposed;
               }

               this.altIntKey.dispose();
            } finally {
               this.altIntKey = null;
            }

            throw new NullPointerException();
         }
      }

      nextState = (state + 77) % 128;
      step = state + 37;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }

      step = nextState + 3;
      state = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }
   }

   /**
    * Wraps an address in a new pointer-sized block after XORing it with a fixed mask; XORing the
    * stored value with the same mask again gives back the address. The caller keeps the returned
    * block and must dispose it.
    */
   private NativeBuffer.NativeMemory encodePointer(long value) {
      NativeBuffer.NativeMemory key = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
      key.setLong(0L, value ^ 0x8c3d636L);
      int step = state + 21;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new ArithmeticException();
      }

      return key;
   }

   /**
    * Rebuilds the main payload's blocks in dependency order: the data block first, then the cell
    * pointing into it, then the key encoding the cell's address, so each new block is derived from
    * the one just made. Example: capacity 10 gives a 125-byte block whose payload fills offsets
    * 70..79, leaving 45 bytes after it.
    */
   private void allocate(int capacity) {
      int step = state + 115;
      nextState = step % 128;
      if (step % 2 == 0) {
         this.capacity = capacity;
         throw new NullPointerException();
      }

      this.capacity = capacity;
      // The old block is freed before the new one is assigned, so any cell or key still holding
      // its address now refers to released memory until they are rebuilt below.
      if (this.dataBuffer != null) {
         try {
            this.dataBuffer.dispose();
         } finally {
            this.dataBuffer = null;
         }

         nextState = (state + 91) % 128;
      }

      // Native.getNativeSize(Byte.TYPE) is 1, so the block is capacity + 115 bytes, and an empty
      // payload still gets a 115-byte block.
      this.dataBuffer = new NativeBuffer.NativeMemory((long)(capacity * Native.getNativeSize(Byte.TYPE) + 115));
      if (this.payloadView != null) {
         step = nextState + 13;
         state = step % 128;

         disposed: {
            try {
               if (step % 2 == 0) {
                  this.payloadView.dispose();
                  break disposed;
               }

               this.payloadView.dispose();
            } finally {
               this.payloadView = null;
            }

            throw new NullPointerException();
         }

         nextState = (state + 47) % 128;
      }

      this.payloadView = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
      // Stores base + 70, the same offset that setPayload copies the payload to.
      this.payloadView.setPointer(0L, new Pointer(Pointer.nativeValue(this.dataBuffer) + 70L));
      if (this.payloadKey != null) {
         nextState = (state + 77) % 128;
         try {
            this.payloadKey.dispose();
         } finally {
            this.payloadKey = null;
         }

         state = (nextState + 45) % 128;
      }

      // The key encodes the cell's address, not the payload's, so the payload is two steps away:
      // key to cell, then cell to payload.
      this.payloadKey = this.encodePointer(Pointer.nativeValue(this.payloadView));
      step = state + 87;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new ArithmeticException();
      }
   }

   /**
    * Reallocates the payload blocks for the array's length and copies the array in; calling it
    * again frees the previous blocks and replaces the key. A null array throws
    * NullPointerException at payload.length before anything is allocated.
    */
   public final void setPayload(byte[] payload) {
      int step = state + 117;
      nextState = step % 128;
      if (step % 2 == 0) {
         this.allocate(payload.length);
         this.dataBuffer.write(71L, payload, 1, payload.length);
      } else {
         this.allocate(payload.length);
         // Copies the whole array to offset 70, where payloadView points.
         this.dataBuffer.write(70L, payload, 0, payload.length);
      }

      step = nextState + 65;
      state = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }
   }

   // Splits the value into bytes, scrambles them with a rolling seed and packs them back.
   private NativeBuffer.NativeMemory buildKey(long value) {
      // One long-wide block for the result; the caller takes ownership.
      NativeBuffer.NativeMemory key = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
      // Eight entries where a native long is eight bytes: one per byte of value.
      byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
      state = (nextState + 63) % 128;

      for(int split = 0; split < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++split) {
         int current = nextState;
         state = (current + 5) % 128;
         int shift = split << 3;
         // Byte i takes bits 8i..8i+7 of value, least significant first; for example, 0x1234 gives
         // bytes[0] = 0x34, bytes[1] = 0x12 and zeros after. For i = 7 the signed shift copies the
         // sign downward, but the byte cast keeps only the low eight bits.
         bytes[split] = (byte)((int)((255L << shift & value) >> shift));
         state = (current + 65) % 128;
      }

      nextState = (state + 113) % 128;
      // Starting seed for the mix; buildKey, packKey, mixKey and unpackKey each use a different
      // one.
      int seed = 322217402;

      for(int mixIndex = 0; mixIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++mixIndex) {
         state = (nextState + 9) % 128;
         byte original = bytes[mixIndex];
         // Each byte is XORed with the seed's low byte, and the next seed is derived from the
         // byte's value before the XOR, so every output byte depends on all earlier input bytes.
         bytes[mixIndex] = (byte)(original ^ (byte)seed);
         // bits is 32 where a native int is four bytes; mixIndex stays below 8, so the % never
         // wraps here.
         int bits = Native.getNativeSize(Integer.TYPE) << 3;
         int left = seed << mixIndex % bits;
         int right = seed >>> (bits - 1 - mixIndex % bits);
         // The new seed ORs the seed shifted left by i with the seed shifted right by 31 − i, then
         // multiplies by ~byte, which equals −(byte + 1). At i = 0 the right part is only the
         // seed's top bit, and a zero input byte makes the multiplier −1.
         seed = (left | right) * ~(original & 255);
         nextState = (state + 9) % 128;
      }

      state = (nextState + 21) % 128;
      long result = 0L;

      for(int index = 0; index < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++index) {
         int current = state;
         nextState = (current + 11) % 128;
         // Repacks least significant byte first; the & 255 stops negative bytes from
         // sign-extending over higher bits of the result.
         result |= (long)(bytes[index] & 255) << (index << 3);
         nextState = (current + 105) % 128;
      }

      key.setLong(0L, result);
      int step = state + 11;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new ArithmeticException();
      }

      return key;
   }

   /**
    * Stores value in a new native block and rebuilds intKey from the int's address. The previous
    * block and key are disposed first, so a key read before this call refers to freed memory.
    */
   public final void setIntValue(int value) {
      int step = nextState + 11;
      state = step % 128;
      if (step % 2 != 0) {
         throw new ArithmeticException();
      }

      if (this.intBuffer != null) {
         try {
            this.intBuffer.dispose();
         } finally {
            this.intBuffer = null;
         }

         nextState = (state + 29) % 128;
      }

      // Four + 113 = 117 bytes where a native int is four bytes, so the int at offset 76 ends at
      // 80, inside the block.
      this.intBuffer = new NativeBuffer.NativeMemory((long)(Native.getNativeSize(Integer.TYPE) + 113));
      this.intBuffer.setInt(76L, value);
      if (this.intKey != null) {
         nextState = (state + 75) % 128;
         try {
            this.intKey.dispose();
         } finally {
            this.intKey = null;
         }

         nextState = (state + 37) % 128;
      }

      // Unlike the payload path, the key encodes the address of the int itself, with no
      // intermediate pointer cell.
      this.intKey = this.buildKey(Pointer.nativeValue(this.intBuffer) + 76L);
      step = state + 27;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }
   }

   /**
    * Applies buildKey's split, mix and repack to value with its own starting seed;
    * package-visible, and the caller owns the result.
    */
   final NativeBuffer.NativeMemory packKey(long value) {
      int nativeSize = Native.getNativeSize(Long.TYPE);
      NativeBuffer.NativeMemory key = new NativeBuffer.NativeMemory((long)nativeSize);
      byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
      nextState = (state + 119) % 128;
      int split = 0;

      while(split < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
         int current = state;
         int step = current + 5;
         nextState = step % 128;
         if (step % 2 == 0) {
            bytes[split] = (byte)((int)((255L >>> split % 42) + value >>> split % 106));
            split += 78;
         } else {
            int shift = split << 3;
            // On this path byte i is bits 8i..8i+7 of value, as in buildKey.
            bytes[split] = (byte)((int)((255L << shift & value) >> shift));
            ++split;
         }

         nextState = (current + 25) % 128;
      }

      state = (nextState + 95) % 128;
      int seed = 1438095327;

      for(int mixIndex = 0; mixIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++mixIndex) {
         nextState = (state + 71) % 128;
         byte original = bytes[mixIndex];
         bytes[mixIndex] = (byte)(original ^ (byte)seed);
         int bits = Native.getNativeSize(Integer.TYPE) << 3;
         int left = seed << mixIndex % bits;
         int right = seed >>> (bits - 1 - mixIndex % bits);
         seed = (left | right) * ~(original & 255);
         state = (nextState + 7) % 128;
      }

      state = (nextState + 105) % 128;
      long result = 0L;
      int index = 0;

      while(index < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
         int step = nextState + 75;
         state = step % 128;
         if (step % 2 != 0) {
            byte original = bytes[index];
            result /= (long)(original ^ 0x795c) >> (index - 76);
            index += 122;
            continue;
         }

         // On this path the bytes are repacked least significant first, masked to 255 as in
         // buildKey.
         result |= (long)(bytes[index] & 255) << (index << 3);
         ++index;
      }

      key.setLong(0L, result);
      int step = nextState + 33;
      state = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }

      return key;
   }

   /**
    * Same as encodePointer but with a different mask, so equal addresses yield different values in
    * payloadKey and altKey.
    */
   private NativeBuffer.NativeMemory encodePointerAlt(long value) {
      NativeBuffer.NativeMemory key = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
      key.setLong(0L, value ^ 0x190edd86L);
      state = (nextState + 63) % 128;
      return key;
   }

   /**
    * Mirrors allocate for the alternate payload, with 111 spare bytes instead of 115 but the
    * payload still at offset 70. Capacity 10 gives a 121-byte block, with 41 bytes after the
    * payload.
    */
   private void allocateAlt(int capacity) {
      int step = state + 119;
      nextState = step % 128;
      if (step % 2 == 0) {
         this.altCapacity = capacity;
         throw new NullPointerException();
      }

      this.altCapacity = capacity;
      if (this.altBuffer != null) {
         step = state + 89;
         nextState = step % 128;

         disposed: {
            try {
               if (step % 2 != 0) {
                  this.altBuffer.dispose();
                  break disposed;
               }

               this.altBuffer.dispose();
            } finally {
               this.altBuffer = null;
            }

            throw new NullPointerException();
         }
      }

      this.altBuffer = new NativeBuffer.NativeMemory((long)(capacity * Native.getNativeSize(Byte.TYPE) + 111));
      if (this.altView != null) {
         step = state + 57;
         nextState = step % 128;

         disposed: {
            try {
               if (step % 2 != 0) {
                  this.altView.dispose();
                  break disposed;
               }

               this.altView.dispose();
            } finally {
               this.altView = null;
            }

            throw new NullPointerException();
         }

         nextState = (state + 101) % 128;
      }

      this.altView = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
      // altView points at altBuffer + 70, where setAltPayload copies the array.
      this.altView.setPointer(0L, new Pointer(Pointer.nativeValue(this.altBuffer) + 70L));
      if (this.altKey != null) {
         nextState = (state + 83) % 128;
         try {
            this.altKey.dispose();
         } finally {
            this.altKey = null;
         }

         nextState = (state + 69) % 128;
      }

      // The key encodes the cell's address, masked by encodePointerAlt.
      this.altKey = this.encodePointerAlt(Pointer.nativeValue(this.altView));
      state = (nextState + 1) % 128;
   }

   /**
    * Rebuilds the alternate blocks for the array's length and copies the array; a null array
    * throws at payload.length before allocation.
    */
   public final void setAltPayload(byte[] payload) {
      int step = nextState + 39;
      state = step % 128;
      if (step % 2 != 0) {
         this.allocateAlt(payload.length);
         this.altBuffer.write(0L, payload, 1, payload.length);
         return;
      }

      this.allocateAlt(payload.length);
      // When the sum is even, the whole array goes to offset 70, matching altView.
      this.altBuffer.write(70L, payload, 0, payload.length);
   }

   /**
    * Applies buildKey's split, mix and repack with its own seed; setOffsetInt uses it to build
    * offsetIntKey.
    */
   private NativeBuffer.NativeMemory mixKey(long value) {
      NativeBuffer.NativeMemory key = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
      byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
      nextState = (state + 33) % 128;
      int split = 0;

      while(split < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
         int current = state;
         int step = current + 67;
         nextState = step % 128;
         if (step % 2 == 0) {
            bytes[split] = (byte)((int)(value % (255L >>> split + 13) << split / 52));
            split += 99;
         } else {
            int shift = split << 3;
            bytes[split] = (byte)((int)((255L << shift & value) >> shift));
            ++split;
         }

         nextState = (current + 11) % 128;
      }

      nextState = (state + 31) % 128;
      int seed = 595569930;

      for(int mixIndex = 0; mixIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++mixIndex) {
         state = (nextState + 47) % 128;
         byte original = bytes[mixIndex];
         bytes[mixIndex] = (byte)(original ^ (byte)seed);
         int bits = Native.getNativeSize(Integer.TYPE) << 3;
         int left = seed << mixIndex % bits;
         int right = seed >>> (bits - 1 - mixIndex % bits);
         seed = (left | right) * ~(original & 255);
         nextState = (state + 21) % 128;
      }

      nextState = (state + 13) % 128;
      long result = 0L;

      for(int index = 0; index < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++index) {
         int current = (state + 9) % 128;
         nextState = current;
         // Little-endian repack, masked to 255 as in buildKey.
         result |= (long)(bytes[index] & 255) << (index << 3);
         state = (current + 67) % 128;
      }

      key.setLong(0L, result);
      int step = state + 69;
      nextState = step % 128;
      if (step % 2 == 0) {
         throw new NullPointerException();
      }

      return key;
   }

   /**
    * Counterpart of setIntValue for the offset value: it frees the old block and key, stores value
    * at offset 76 of a fresh block and rebuilds the key with mixKey.
    */
   public final void setOffsetInt(int value) {
      nextState = (state + 91) % 128;
      if (this.offsetIntBuffer != null) {
         state = (nextState + 19) % 128;
         try {
            this.offsetIntBuffer.dispose();
         } finally {
            this.offsetIntBuffer = null;
         }

         state = (nextState + 29) % 128;
      }

      // Four + 109 = 113 bytes where a native int is four bytes; the int at 76 ends at 80.
      this.offsetIntBuffer = new NativeBuffer.NativeMemory((long)(Native.getNativeSize(Integer.TYPE) + 109));
      this.offsetIntBuffer.setInt(76L, value);
      if (this.offsetIntKey != null) {
         nextState = (state + 31) % 128;
         try {
            this.offsetIntKey.dispose();
         } finally {
            this.offsetIntKey = null;
         }

         nextState = (state + 7) % 128;
      }

      // The key encodes the int's own address, base + 76.
      this.offsetIntKey = this.mixKey(Pointer.nativeValue(this.offsetIntBuffer) + 76L);
      nextState = (state + 27) % 128;
   }

   /**
    * Applies buildKey's split, mix and repack with its own seed; readResult uses it for the output
    * cell's address.
    */
   private NativeBuffer.NativeMemory unpackKey(long value) {
      NativeBuffer.NativeMemory key = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
      byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
      state = (nextState + 11) % 128;
      int split = 0;

      while(split < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
         int current = nextState;
         int step = current + 21;
         state = step % 128;
         if (step % 2 != 0) {
            bytes[split] = (byte)((int)(value / (255L >>> split / 108) << split * 70));
            split += 32;
         } else {
            int shift = split << 3;
            bytes[split] = (byte)((int)((255L << shift & value) >> shift));
            ++split;
         }

         state = (current + 23) % 128;
      }

      state = (nextState + 111) % 128;
      int seed = 1164742799;

      for(int mixIndex = 0; mixIndex < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); ++mixIndex) {
         state = (nextState + 79) % 128;
         byte original = bytes[mixIndex];
         bytes[mixIndex] = (byte)(original ^ (byte)seed);
         int bits = Native.getNativeSize(Integer.TYPE) << 3;
         int left = seed << mixIndex % bits;
         int right = seed >>> (bits - 1 - mixIndex % bits);
         seed = (left | right) * ~(original & 255);
         nextState = (state + 73) % 128;
      }

      nextState = (state + 109) % 128;
      long result = 0L;
      int index = 0;

      while(index < Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)) {
         int step = nextState + 89;
         int current = step % 128;
         state = current;
         if (step % 2 != 0) {
            result -= (long)(bytes[index] & 0x833) >> (index >>> 86);
            index += 35;
         } else {
            // Repacks the scrambled bytes least significant first, masked to 255.
            result |= (long)(bytes[index] & 255) << (index << 3);
            ++index;
         }

         nextState = (current + 23) % 128;
      }

      key.setLong(0L, result);
      int step = nextState + 19;
      state = step % 128;
      if (step % 2 != 0) {
         throw new NullPointerException();
      }

      return key;
   }

   /**
    * Checks in a fixed order that payloadKey, intKey, keyC, bufferC, altKey, offsetIntKey, bufferF
    * and bufferH are set, and throws IOException if any is null, so setPayload, setIntValue,
    * setAltPayload and setOffsetInt must run first. It then replaces the output blocks, calls the
    * native function with nine blocks and returns the int at altIntBuffer + 92. Each call frees
    * the previous output blocks.
    */
   public final int readResult() throws IOException {
      int current = (nextState + 103) % 128;
      state = current;
      if (this.payloadKey != null) {
         int step = current + 63;
         nextState = step % 128;
         if (step % 2 == 0) {
            throw new ArithmeticException();
         }

         if (this.intKey != null) {
            current = (current + 37) % 128;
            nextState = current;
            if (this.keyC != null) {
               step = current + 121;
               current = step % 128;
               state = current;
               if (step % 2 != 0) {
                  throw new NullPointerException();
               }

               if (this.bufferC != null) {
                  nextState = (current + 85) % 128;
                  if (this.altKey != null) {
                     step = current + 51;
                     current = step % 128;
                     nextState = current;
                     if (step % 2 == 0) {
                        throw new NullPointerException();
                     }

                     if (this.offsetIntKey != null) {
                        step = current + 103;
                        state = step % 128;
                        if (step % 2 != 0) {
                           throw new ArithmeticException();
                        }

                        if (this.bufferF != null) {
                           state = (current + 7) % 128;
                           if (this.bufferH != null) {
                              state = (current + 89) % 128;
                              if (this.altIntBuffer != null) {
                                 step = state + 113;
                                 nextState = step % 128;

                                 disposed: {
                                    try {
                                       if (step % 2 != 0) {
                                          this.altIntBuffer.dispose();
                                          break disposed;
                                       }

                                       this.altIntBuffer.dispose();
                                    } finally {
                                       this.altIntBuffer = null;
                                    }

                                    throw new NullPointerException();
                                 }

                                 state = (nextState + 39) % 128;
                              }

                              // Four + 123 = 127 bytes where a native int is four bytes; the
                              // result slot at 92 ends at 96.
                              this.altIntBuffer = new NativeBuffer.NativeMemory((long)(Native.getNativeSize(Integer.TYPE) + 123));
                              if (this.altIntView != null) {
                                 step = state + 31;
                                 nextState = step % 128;

                                 disposed: {
                                    try {
                                       if (step % 2 != 0) {
                                          this.altIntView.dispose();
                                          break disposed;
                                       }

                                       this.altIntView.dispose();
                                    } finally {
                                       this.altIntView = null;
                                    }

                                    throw new NullPointerException();
                                 }

                                 nextState = (state + 111) % 128;
                              }

                              this.altIntView = new NativeBuffer.NativeMemory((long)Native.getNativeSize(Long.TYPE));
                              // The cell holds base + 92, the slot the result is read from.
                              this.altIntView.setPointer(0L, new Pointer(Pointer.nativeValue(this.altIntBuffer) + 92L));
                              if (this.altIntKey != null) {
                                 step = state + 97;
                                 nextState = step % 128;

                                 disposed: {
                                    try {
                                       if (step % 2 != 0) {
                                          this.altIntKey.dispose();
                                          break disposed;
                                       }

                                       this.altIntKey.dispose();
                                    } finally {
                                       this.altIntKey = null;
                                    }

                                    throw new ArithmeticException();
                                 }

                                 state = (nextState + 75) % 128;
                              }

                              // As with the payload inputs, the output is reached in two steps:
                              // key to cell, then cell to slot.
                              this.altIntKey = this.unpackKey(Pointer.nativeValue(this.altIntView));
                              // Native call that writes its result into altIntBuffer at offset 92.
                              EngagementSessionLibrary.instance._NAdjNh4U6N2McBjBCPQbpq(this.altIntKey, this.payloadKey, this.intKey, this.keyC, this.bufferC, this.altKey, this.offsetIntKey, this.bufferF, this.bufferH);
                              // Read after the call returns, from the same offset the cell points
                              // at.
                              int result = this.altIntBuffer.getInt(92L);
                              step = state + 99;
                              nextState = step % 128;
                              if (step % 2 == 0) {
                                 throw new NullPointerException();
                              }

                              return result;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any required block is null; by then this call has neither allocated nor freed
      // anything.
      throw new IOException("must call all parameters declaration methods first");
   }

   /**
    * JNA Memory block used for every native allocation in NativeBuffer; its dispose frees the
    * allocation before running its own counter checks.
    */
   final class NativeMemory extends Memory {
      private static int disposeNextState = 1;
      private static int disposeState;
      /**
       * The NativeBuffer that created this block.
       */
      private NativeBuffer outer;

      public NativeMemory(long size) {
         super(size);
         this.outer = NativeBuffer.this;
      }

      @Override
      public final void dispose() {
         // disposeNextState starts at 1, and each call adds 5 and then 49, both mod 128, so it
         // stays odd. For example, 1 gives step 6 (even, intact) and next 55 (odd), so neither
         // check fires while only this method changes these two private counters.
         int step = disposeNextState + 5;
         disposeState = step % 128;
         boolean intact = step % 2 == 0;
         // Frees the native memory before the check, so the block is released even if the check
         // throws.
         super.dispose();
         if (!intact) {
            throw new NullPointerException();
         }

         int next = disposeState + 49;
         disposeNextState = next % 128;
         if (next % 2 == 0) {
            throw new NullPointerException();
         }
      }
   }
}
