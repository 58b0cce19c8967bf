/*
 * The static initializer sets xorKey and then loads the native library a849, so the key is in
 * place before the load.
 */
package util.d.dd;

class EncodeSignature {

    private static long xorKey;

    // XORs each char with its index times the key and with xorKey.
    private static void shXor(String s, int offset, Object[] input) {
        char[] chars = (s != null) ? s.toCharArray() : null;
        // The lock is held because key and index are shared static fields of EncodePKCS8.
        synchronized (EncodePKCS8.lock) {
            EncodePKCS8.key = offset;
            int length = chars.length;
            char[] output = new char[length];

            EncodePKCS8.index = 0;
            while (EncodePKCS8.index < length) {
                // The long XOR is cast back to char, so only the low 16 bits of xorKey apply. At
                // index 0 the key term is zero and only xorKey changes the char.
                output[EncodePKCS8.index] = (char) (chars[EncodePKCS8.index] ^ EncodePKCS8.index * EncodePKCS8.key ^ EncodeSignature.xorKey);
                EncodePKCS8.index++;
            }

            String result = new String(output);
            input[0] = result;
        }
    }

    static {
        initKey();
        System.loadLibrary("a849");
    }

    static void initKey() {
        xorKey = -6193938699685588012L;
    }
}
