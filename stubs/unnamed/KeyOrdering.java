// Stand-in for the Realtime Database's KeyIndex (renamed): children ordered by their keys.
package unnamed;

public final class KeyOrdering extends KeyedComparator {
    public static final KeyOrdering INSTANCE = new KeyOrdering();

    @Override
    public int compare(Object a, Object b) {
        return ((ResponseEntry) a).key.compareTo(((ResponseEntry) b).key);
    }
}
