package o;

/**
 * Holds a name, and isSet reports false for every instance, whatever the constructor
 * received.
 */
public final class FixedNamedFlag implements ItemEntry {
    private final boolean flag;
    private final String name;

    public FixedNamedFlag(String aName, boolean bool) {
        this.name = aName;
        this.flag = false;
    }

    @Override
    public final String getName() {
        int i = 68 % 128;
        return this.name;
    }

    @Override
    public final boolean isSet() {
        int i = 26 % 128;
        int j = 26 % 2;
        return this.flag;
    }
}
