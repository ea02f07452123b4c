/*
 * Holds one SafeMap, fixed at construction.
 */
package unnamed;

public final class SettingsHolder3 {
    public final SafeMap map;

    public SettingsHolder3(SafeMap map) {
        this.map = map;
    }
}
