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

    public Object get(Object p0) {
        return null;
    }

    public void put(Object p0, RecordInfo p1) {
    }

    public int indexOfKey(Object p0) {
        return 0;
    }

    public Object remove(Object p0) {
        return null;
    }
}
