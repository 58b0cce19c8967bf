/*
 * Holds two public mutable int values and has no behaviour of its own.
 */
package o;

public class CounterPair {
    public int first;
    public int second;
}
