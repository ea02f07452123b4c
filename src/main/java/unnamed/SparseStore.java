/*
 * Container for five int-keyed SparseArray tables, plus two fixed keys given at construction and a
 * settable listener and source adapter. All tables start empty, and the class has no methods of
 * its own, so callers decide how each table is filled and read.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStore {
    public final SparseArray entriesA;
    public final SparseArray entriesB;
    public final SparseArray entriesC;
    public final SparseArray entriesD;
    public final SparseArray entriesE;
    public final int firstKey;
    public NoResourcesListener listener;
    public final int secondKey;
    public SsaEventFormat sourceAdapter;

    public SparseStore(final int firstKey, final int secondKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.entriesA = new SparseArray();
        this.entriesB = new SparseArray();
        this.entriesC = new SparseArray();
        this.entriesD = new SparseArray();
        this.entriesE = new SparseArray();
    }
}
