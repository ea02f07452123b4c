/*
 * Mutable holder for one SettingsData, null until assigned.
 */
package unnamed;

public final class ValueHolder4 {
    public SettingsData value;
}
