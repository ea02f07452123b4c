// Stand-in for a renamed library class that ExtendableSavedState, SettingsHolder3, SpanExtras use.
package unnamed;

public class SafeMap {
    public SafeMap(int p0) {
    }

    public Object valueAt(int p0) {
        return null;
    }

    public void removeAt(int p0) {
    }
}
