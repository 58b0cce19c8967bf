/*
 * Keeps one lazily created shared instance whose getContext forwards to the contextSource field.
 * Each call also rewrites the static counters stateIndex and stateSeed from each other.
 */
package o;

import android.content.Context;

import java.security.SecureRandom;

public class ContextHolder {
    private static ContextHolder instance;
    public static int stateIndex;
    public static int stateSeed;
    /**
     * Created once in the static initializer and shared by all users of the class.
     */
    public static final SecureRandom random;
    /**
     * Must be assigned before getContext is called, because getContext dereferences it without a
     * null check and would throw NullPointerException.
     */
    public ContextProvider contextSource;
    public boolean initialized = false;
    private ContextOptions options = null;

    static {
        stateIndex = 1;
        random = new SecureRandom();
        int i = stateSeed + 63;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public static ContextHolder getInstance() {
        int i = stateIndex;
        int i1 = i & 0xd;
        int i2 = i1 + (i ^ 0xd | i1);
        stateSeed = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        // Created on the first call only; later calls return that same object.
        if (instance == null) {
            instance = new ContextHolder();
            int i3 = stateIndex;
            stateSeed = (((i3 ^ 0x2b | i3 & 0x2b) << 1) - (i3 & ~0x2b | ~i3 & 0x2b)) % 128;
        }
        ContextHolder contextHolder = instance;
        int seed = stateSeed;
        int i3 = seed & 0x45;
        int i4 = ((seed | 0x45) & ~i3) + (i3 << 1);
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw new NullPointerException();
        }
        return contextHolder;
    }

    public final Context getContext() {
        stateSeed = (stateIndex + 19) % 128;
        // Whatever the provider returns is passed back unchanged, including null.
        Context context = this.contextSource.getContext();
        int i = stateIndex;
        stateSeed = (((i | 0x24) << 1) - (i ^ 0x24) - 1) % 128;
        return context;
    }
}
