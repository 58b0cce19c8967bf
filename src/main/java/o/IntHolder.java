/*
 * Holds one public mutable int field, with no methods.
 */
package o;

public class IntHolder {
    public int value;
}
