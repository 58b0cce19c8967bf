/*
 * Two shared static ints: state starting at 1, nextState at 0.
 */
package o;

public final class ConfigState {

    public static int state = 1;

    public static int nextState;
}
