/*
 * A single static position field, with a lock object to guard it.
 */
package util.d.dd;

public final class DecodeSubjectPublicKeyInfo {
    public static int position;
    public static final Object lock = new Object();
}
