/*
 * Mutable holder for a single public int value.
 */
package o;

public class RatingSystem {
    public int value;
}
