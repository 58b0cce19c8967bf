/*
 * Static count and position fields, with a lock object to guard them.
 */
package util.d.dd;

    public final class DecodePKCS8Structure {
    public static int count;
    public static int position;
    public static final Object lock = new Object();
}
