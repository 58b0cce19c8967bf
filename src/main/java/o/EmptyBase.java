/*
 * Declares an empty base class with no fields or methods.
 */
package o;

public class EmptyBase {}
