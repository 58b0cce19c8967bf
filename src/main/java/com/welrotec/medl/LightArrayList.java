/*
 * Keeps a growable list of objects in an array whose capacity is a multiple of ten. Its
 * synchronized methods are add, get, size, isEmpty, clear, addAll and an exact-size toArray. Each
 * method also folds one of two static counters into the other with bitwise expressions that reduce
 * to plain additions. In many methods the parity of that sum decides whether the call returns or
 * throws an unchecked exception instead. The counters are static, so all instances and all calls
 * share them, while each method locks only its own instance; growth goes through computeCapacity
 * and arraycopy, and exception messages come from decode.
 */
package com.welrotec.medl;

/**
 * A lightweight ArrayList.
 */
public class LightArrayList {
    // Control-flow counters; their parity decides whether a call throws.
    private static int flowA = 1;
    private static int flowB = 0;
    /**
     * Three back-to-back segments of this table are decoded: offsets 0, 18 and 25 with lengths 18,
     * 7 and 8, which together cover all 33 entries.
     */
    private static char[] encodedChars = {'I', '\u87cf', '\u0f2a', '\u968c', '\u1eeb', '\ua64e',
            '\u2dbe', '\ub555', '\u3d5b', '\uc4da', '\u4c2e', '\ud460', '\u5bc7', '\ue32e', '\u6a9e', '\uf2f4',
            '\u7a0a', '\u01f3', 'I', '\u87cd', '\u0f22', '\u968c', '\u1ef4', '\ua615', '\u2df2', ',', '\u8783',
            '\u0f15', '\u9680', '\u1ef6', '\ua64a', '\u2de8', '\ub555'};
    /**
     * decode mixes each entry with its position times this key; only the low 16 bits of the
     * product survive the cast to char.
     */
    private static long decodeKey = 3544957848117741475L;
    /**
     * Counts stored elements; slots from size up to elements.length hold null, since add fills
     * slot size and clear nulls every used slot.
     */
    private int size;
    private Object[] elements;

    public LightArrayList() {
        // computeCapacity(10) returns 10, because its loop does not run when the request already
        // fits.
        this.elements = new Object[computeCapacity(10)];
    }

    public final Object[] toArray(Object[] a) {
        synchronized(this) {
            int f = flowB;
            // g and the masked expression reduce to f + 73; from the start value 0 of flowB that
            // gives 73, which is odd, so the call goes on.
            int g = f ^ 73;
            int h = ((f & 73 | g) << 1) - g;
            flowA = h % 128;
            if (h % 2 == 0) {
                throw new NullPointerException();
            }
            // The caller must pass an array of exactly size slots; a larger array is rejected too,
            // and a null array fails on a.length.
            if (a.length != this.size) {
                throw new IllegalArgumentException();
            } else {
                // Copies elements 0 to size-1 into a and returns that same array rather than a new
                // one.
                arraycopy(this.elements, a, a.length);
                int var2 = flowB;
                // next is flowB + 29, so the filled array is returned only when flowB is even.
                int next = (var2 & 30) + (var2 | 30) - 1;
                flowA = next % 128;
                if (next % 2 == 0) {
                    throw new ArithmeticException();
                }
                return a;
            }
        }
    }

    public final int size() {
        synchronized(this) {
            int f = flowA;
            // (f & 111) + (f | 111) equals f + 111, so the call throws whenever flowA is even;
            // from the start value 1 it gives 112 and size is returned.
            int g = (f & 111) + (f | 111);
            flowB = g % 128;
            if (g % 2 != 0) {
                throw new NullPointerException();
            }
            return this.size;
        }
    }

    public final boolean isEmpty() {
        synchronized(this) {
            int f = flowB;
            flowA = ((f & 8) + (f | 8) - 1) % 128;
            // Both branches reduce to flowB plus an odd constant (23 and 115), so either answer is
            // returned only when flowB is even and is otherwise replaced by an exception.
            if (this.size == 0) {
                flowA = (-2 - ~((f & 4) + (f | 4))) % 128;
                int g = (f ^ 23 | f & 23) << 1;
                int v4 = -(f & ~23 | ~f & 23);
                int h = (g & v4) + (v4 | g);
                flowA = h % 128;
                if (h % 2 != 0) {
                    return true;
                } else {
                    throw new NullPointerException();
                }
            } else {
                int var6 = (f ^ 115 | f & 115) << 1;
                int var5 = -(f & ~115 | ~f & 115);
                int var7 = (var6 ^ var5) + ((var5 & var6) << 1);
                flowA = var7 % 128;
                if (var7 % 2 != 0) {
                    return false;
                } else {
                    throw new ArithmeticException();
                }
            }
        }
    }

    public final Object get(int index) {
        synchronized(this) {
            int f = flowA;
            int a = f & 65;
            int b = (f | 65) & ~a;
            int c = a << 1;
            flowB = (b + c) % 128;
            // Only the upper bound is checked here; a negative index reaches the array access,
            // which throws ArrayIndexOutOfBoundsException.
            if (index >= this.size) {
                throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
            } else {
                Object element = this.elements[index];
                // f9 equals b + c, that is flowA + 65, so the element is returned only when flowA
                // is odd.
                int f9 = (b ^ c) + ((b & c) << 1);
                flowB = f9 % 128;
                if (f9 % 2 != 0) {
                    throw new NullPointerException();
                }
                return element;
            }
        }
    }

    public final void clear() {
        synchronized(this) {
            int f = flowA;
            int a = f & 83;
            flowB = (a + (f ^ 83 | a)) % 128;
            int c = (f & 7) + (f | 7);
            flowB = c % 128;
            // Nulls each used slot so the array no longer refers to the elements; the capacity is
            // kept for later adds.
            for(int i = 0; i < this.size; i++) {
                int f3 = flowA;
                flowB = ((f3 & 16) + (f3 | 16) - 1) % 128;
                this.elements[i] = null;
                flowB = (f3 + 5) % 128;
            }

            this.size = 0;
            int f4 = flowB;
            // g is flowB + 103, so clear ends in an exception when flowB is odd after the loop.
            int g = (f4 & 104) + (f4 | 104) - 1;
            flowA = g % 128;
            if (g % 2 == 0) {
                throw new ArithmeticException();
            }
        }
    }

    public final void addAll(LightArrayList list) {
        synchronized(this) {
            int f = flowB + 42;
            int g = (~f + (f << 1)) % 128;
            flowA = g;
            int var3 = g ^ 33;
            int var4 = (g & 33) << 1;
            int var7 = (var3 & var4) + (var3 | var4);
            flowB = var7 % 128;

            int index = 0;
            // list.size() and list.get() lock list while this lock is held; each element is
            // appended through add, which re-enters this object's lock.
            while (index < list.size()) {
                // h is flowB + 113, so the first branch runs when flowB is odd.
                int h = -2 - ~(flowB + 114);
                flowA = h % 128;
                if (h % 2 == 0) {
                    add(list.get(index));
                    int low = index & 137;
                    int high = index | 137;
                    int sum = ((low | high) << 1) - (high ^ low);
                    index = (sum & 30 | ~sum & ~30) + ((sum & ~30) << 1);
                } else {
                    add(list.get(index));
                    // These steps reduce to index + 1: for index 0, var5 is 10, var6 is -3, var8
                    // is -2 and var9 is 3, giving 1.
                    int var5 = ((index ^ 10 | index & 10) << 1) - (index & ~10 | ~index & 10);
                    int var6 = var5 ^ 0xfffffff7;
                    int var8 = (var5 & ~8 | var6) << 1;
                    int var9 = -var6;
                    index = ((var8 | var9) << 1) - (var9 ^ var8);
                }
                flowA = (flowB + 55) % 128;
            }

            int f12 = flowA + 114;
            // f11 is flowA + 113, so the call throws when flowA is even at the end.
            int f11 = ~f12 + (f12 << 1);
            flowB = f11 % 128;
            if (f11 % 2 != 0) {
                throw new NullPointerException();
            }
        }
    }

    public final boolean add(Object o) {
        synchronized(this) {
            int f = flowB;
            int var2 = f & ~109 | ~f & 109;
            int var3 = (f & 109) << 1;
            int var4 = ((var2 & var3) + (var3 | var2)) % 128;
            flowA = var4;
            // var7 reduces to size + 1, the length needed once this element is stored.
            int f1 = this.size;
            int v1 = f1 & 1;
            int var5 = (f1 | 1) & ~v1;
            int var6 = v1 << 1;
            int var7 = (var5 ^ var6) + ((var5 & var6) << 1);
            int v6 = -this.elements.length;
            int var9 = var7 & v6;
            // The expression reduces to var7 - elements.length, so the array grows only when it is
            // full; with size 10 and length 10, var7 is 11 and computeCapacity(11) returns 20.
            if (((var7 ^ v6 | var9) << 1) - ((v6 | var7) & ~var9) > 0) {
                int f11 = var4 & 41;
                int var10 = f11 - ~(var4 ^ 41 | f11) - 1;
                flowB = var10 % 128;
                // Both branches do the same work: allocate the new capacity and copy every old
                // slot into it.
                if (var10 % 2 != 0) {
                    int capacity = computeCapacity(var7);
                    Object[] old = this.elements;
                    int length = old.length;
                    Object[] grown = new Object[capacity];
                    arraycopy(old, grown, length);
                    this.elements = grown;
                } else {
                    int capacity = computeCapacity(var7);
                    Object[] old = this.elements;
                    int length = old.length;
                    Object[] grown = new Object[capacity];
                    arraycopy(old, grown, length);
                    this.elements = grown;
                }

                int f14 = flowA;
                flowB = (((f14 | 14) << 1) - (f14 ^ 14) - 1) % 128;
            }

            Object[] var14 = this.elements;
            // The element goes into slot var15, the old size, and size becomes var15 + 1 through
            // the same bitwise addition.
            int var15 = this.size;
            int var8 = var15 & 1;
            int var11 = (var15 ^ 1 | var8) << 1;
            int i2 = -(~var8 & (var15 | 1));
            this.size = (var11 ^ i2) + ((i2 & var11) << 1);
            var14[var15] = o;
            int var13 = flowA;
            flowB = ((var13 ^ 118) + ((var13 & 118) << 1) - 1) % 128;
        }

        return true;
    }

    private static int computeCapacity(int minCapacity)
    {
        // h is flowB + 29, so the call throws when flowB is odd on entry.
        int f = flowB;
        int g = f + 30;
        int h = ~g + (g << 1);
        flowA = h % 128;
        if (h % 2 == 0) {
            throw new ArithmeticException();
        }

        // A negative request is rejected with a message built from the first decoded segment
        // followed by the number.
        if (minCapacity < 0)
            throw new IllegalArgumentException(decode(18, 0).intern() +
                    minCapacity);
        flowA = ((f ^ 66) + ((f & 66) << 1) - 1) % 128;

        // Grow in steps of 10 until the requested size fits.
        int i = 10;
        while (i < minCapacity)
        {
            int f5 = flowB;
            int q1 = ((f5 & 101) + (f5 | 101)) % 128;
            flowA = q1;
            // j1 is i + 8 and the next line adds 2, so i goes 10, 20, 30; a request of 25 returns
            // 30.
            int j1 = ((i | 8) << 1) - (i ^ 8);
            i = (j1 ^ 2) + ((j1 & 2) << 1);
            flowB = ((q1 & 84) + (q1 | 84) - 1) % 128;
        }

        flowA = (flowB + 121) % 128;
        return i;
    }

    private static void arraycopy(Object src, Object dest, int length) {
        int f = flowB;
        flowA = (f + 115) % 128;
        // Both arguments must be Object[], or the casts throw ClassCastException; dest needs at
        // least length slots.
        Object[] o1 = (Object[]) src;
        Object[] o2 = (Object[]) dest;

        flowA = (-2 - ~((f & 48) + (f | 48))) % 128;
        int i = 0;
        while (i < length) {
            int var4 = flowA;
            int var5 = (var4 | 61) << 1;
            int var6 = -(var4 & ~61 | ~var4 & 61);
            int var7 = ((var5 & var6) + (var6 | var5)) % 128;
            flowB = var7;
            o2[i] = o1[i];
            // This reduces to i + 1, so elements 0 to length-1 are copied in order.
            i = (i ^ 1) - ~((i & 1) << 1) - 1;
            flowA = ((var7 & 56) + (var7 | 56) - 1) % 128;
        }

        int g = flowB;
        // h reduces to flowB + 51, so the copy is followed by an exception when flowB is odd.
        int h = ((g | 51) << 1) - ~-(g & ~51 | ~g & 51) - 1;
        flowA = h % 128;
        if (h % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private static String decode(int length, int start) {
        int f2 = flowA + 31;
        flowB = f2 % 128;

        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // start + length must stay within the 33-entry table, or the read throws
            // ArrayIndexOutOfBoundsException.
            chars[i] = (char) (encodedChars[start + i] ^ i * decodeKey);
        }

        String str = new String(chars);
        int f6 = flowA + 77;
        flowB = f6 % 128;
        // f6 is flowA + 77, so the string is returned only when flowA is odd.
        if (f6 % 2 != 0) {
            throw new NullPointerException();
        }
        return str;
    }

    private String outOfBoundsMessage(int index) {
        // The message joins the segment at offset 18, the index, the segment at offset 25 and the
        // current size.
        String str = decode(7, 18).intern() + index + decode(8, 25).intern() +
                this.size;

        int f = flowA;
        int var2 = f ^ 119;
        int var3 = (f & 119 | var2) << 1;
        int var4 = -var2;
        // var5 is flowA + 119, so the message is returned only when flowA is odd.
        int var5 = (var3 ^ var4) + ((var3 & var4) << 1);
        flowB = var5 % 128;
        if (var5 % 2 != 0) {
            throw new ArithmeticException();
        } else {
            return str;
        }
    }
}
