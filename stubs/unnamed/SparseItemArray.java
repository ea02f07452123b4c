// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

public class SparseItemArray {
    public int size() {
        return 0;
    }

    public int valueAt(int p0) {
        return 0;
    }

    public Object[] values;

    public boolean garbage;
}
