/*
 * Static char and counter fields, with a lock object to guard them.
 */
package util.d.dd;

public final class EncodeEcPrivateKey {
    
    public static char ch;
    public static int counter;
    public static final Object lock = new Object();

}
