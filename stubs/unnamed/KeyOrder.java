// Stand-in for the realtime database's key index (KeyIndex): children ordered by their keys; KeyOrdering is another name of it.
package unnamed;

public class KeyOrder extends KeyedComparator {
    public static final KeyOrder INSTANCE = new KeyOrder();

    @Override
    public int compare(Object a, Object b) {
        return ((ResponseEntry) a).key.compareTo(((ResponseEntry) b).key);
    }
}
