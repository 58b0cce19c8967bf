/*
 * Declares a public class with no fields, methods or behavior of its own.
 */
package o;

public class EmptyMarker {}
