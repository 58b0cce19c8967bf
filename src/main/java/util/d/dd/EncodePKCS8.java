/*
 * Static key and index that EncodeSignature.shXor uses, guarded by lock.
 */
package util.d.dd;

public final class EncodePKCS8 {
    public static int key;
    public static int index;
    public static final Object lock = new Object();
    
}
