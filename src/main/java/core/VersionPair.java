package core;

/**
 * Mutable holder with two public int fields, major and minor.
 */
public class VersionPair
{
    public int major;
    public int minor;
}
