/*
 * Named entry with a boolean flag, stored in ItemGroup's map and printed by its toString.
 */
package o;

public interface ItemEntry {
    String getName();

    boolean isSet();
}
