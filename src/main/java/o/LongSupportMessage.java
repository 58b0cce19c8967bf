/*
 * Mutable holder of one char and an int position.
 */
package o;

public class LongSupportMessage {
    public char character;
    public int position;
}
