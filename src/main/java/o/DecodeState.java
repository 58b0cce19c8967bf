/*
 * Plain mutable holder for two chars and five int fields; no methods.
 */
package o;

public class DecodeState {
    public char current;
    public int index;

    public int secondIndex;
    public char previous;
    public int count;
    public int position;
    public int thirdIndex;
}
