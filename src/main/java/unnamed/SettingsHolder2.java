/*
 * Mutable box for one SettingsValue, null until assigned.
 */
package unnamed;

public final class SettingsHolder2 {
    public SettingsValue value;
}
