/*
 * Holds a single public, mutable int named visibility, with no validation.
 */
package o;

public class VisibilityHolder {


    public int visibility;
}
