/*
 * Groups a lock object with mutable static char and int fields that callers share across threads.
 */
package util.d.dd;

public final class DecodeCompound {

    public static final Object lock = new Object();

    public static char letter;

    public static int offset;

    public static char symbol;

    public static int limit;

    public static int index;

    public static int mode;

    public static int total;
}
