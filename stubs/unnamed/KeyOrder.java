// Stand-in for the realtime database's key index: children ordered by their keys.
package unnamed;

public final class KeyOrder extends KeyedComparator {
    public static final KeyOrder INSTANCE = new KeyOrder();

    @Override
    public int compare(Object a, Object b) {
        return ((ResponseEntry) a).key.compareTo(((ResponseEntry) b).key);
    }
}
