// Stand-in for a renamed library class that MultiActionHandler2 uses.
package unnamed;

public class SettingId {
    public static Iterable values() {
        return null;
    }

    public int index;
}
