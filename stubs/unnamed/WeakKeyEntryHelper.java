// Stand-in for the map maker's entry helper of maps with weak keys and strong values.
package unnamed;

public final class WeakKeyEntryHelper {
    public static final WeakKeyEntryHelper INSTANCE = new WeakKeyEntryHelper();
}
