/*
 * Both callbacks do nothing here; only an overriding subclass reacts.
 */
package unnamed;

public class StreakMigrationListener {
    public void onResult(int p0) {
    }

    public void onMigrated() {
    }
}
