/*
 * Mutable builder whose toSnapshot copies priority, count and title into a new StateEvent, so each
 * call yields a separate object unaffected by later field changes.
 */
package unnamed;

public final class SettingsSnapshotBuilder {

    public int priority;
    public int count;
    public String title;

    public final StateEvent toSnapshot() {
        StateEvent settingsSnapshot = new StateEvent();
        settingsSnapshot.priority = this.priority;
        settingsSnapshot.count = this.count;
        settingsSnapshot.title = this.title;
        return settingsSnapshot;
    }
}
