/*
 * Plain mutable holder for two chars and two int indices; no methods.
 */
package o;

public class CharDecodeState {
    public char firstChar;
    public int firstIndex;
    public int secondIndex;
    public char secondChar;
}
