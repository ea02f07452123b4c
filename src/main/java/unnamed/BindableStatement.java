/*
 * Pooled statement that records typed bind values in parallel arrays and replays them onto a
 * BindingVisitor. obtain reuses the smallest pooled instance whose capacity covers the request,
 * the bind calls fill 1-based slots, copyBindingsTo replays slots 1 through bindCount, and release
 * returns the instance to the shared pool. Slot type codes are 1 null, 2 long, 3 double, 4 string
 * and 5 blob.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class BindableStatement implements BindableProgram, BindingVisitor {

    /**
     * Keyed by capacity and guarded by synchronizing on the map itself.
     */
    public static final TreeMap<Integer, BindableStatement> POOL = new TreeMap<>();

    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    public final int poolKey;

    public volatile String sql;

    public int bindCount;

    /**
     * Each array gets one extra slot so that indices 1 through argCount are usable; slot 0 stays
     * unused.
     */
    public BindableStatement(int argCount) {
        this.poolKey = argCount;
        this.bindTypes = new int[argCount + 1];
        this.longValues = new long[argCount + 1];
        this.doubleValues = new double[argCount + 1];
        this.stringValues = new String[argCount + 1];
        this.blobValues = new byte[argCount + 1][];
    }

    public static BindableStatement obtain(int argCount, String sql) {
        BindableStatement value;

        synchronized (POOL) {
            // ceilingEntry picks the smallest capacity of at least argCount. With pooled keys 5
            // and 8, obtain(6) takes the 8 and sets bindCount to 6.
            Map.Entry<Integer, BindableStatement> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                value = entry.getValue();
            } else {
                value = new BindableStatement(argCount);
            }
        }

        value.sql = sql;
        value.bindCount = argCount;
        return value;
    }

    @Override
    public void bindBlob(byte[] value, int index) {
        this.bindTypes[index] = 5;
        this.blobValues[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.bindTypes[index] = 3;
        this.doubleValues[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        this.bindTypes[index] = 2;
        this.longValues[index] = value;
    }

    @Override
    public void bindNull(int index) {
        this.bindTypes[index] = 1;
    }

    @Override
    public void bindString(int index, String value) {
        this.bindTypes[index] = 4;
        this.stringValues[index] = value;
    }

    /**
     * Does nothing; reuse goes through release instead.
     */
    @Override
    public void close() {
    }

    @Override
    public String getSql() {
        String v = this.sql;
        if (v != null) {
            return v;
        }
        Checks.fail("Required value was null.");
        return null;
    }

    @Override
    public void copyBindingsTo(BindingVisitor destination) {
        int count = this.bindCount;
        if (1 <= count) {
            for (int i = 1;; i++) {
                // A slot whose type is still 0 matches no case and is skipped.
                switch (this.bindTypes[i]) {
                    case 1:
                        destination.bindNull(i);
                        break;
                    case 2:
                        destination.bindLong(i, this.longValues[i]);
                        break;
                    case 3:
                        destination.bindDouble(i, this.doubleValues[i]);
                        break;
                    case 4: {
                        String value = this.stringValues[i];
                        // A null string or blob stops the copy after Preconditions.fail, so later
                        // slots are left unbound.
                        if (value == null) {
                            Preconditions.fail("Required value was null.");
                            return;
                        }
                        destination.bindString(i, value);
                        break;
                    }
                    case 5: {
                        byte[] value = this.blobValues[i];
                        if (value == null) {
                            Preconditions.fail("Required value was null.");
                            return;
                        }
                        destination.bindBlob(value, i);
                        break;
                    }
                }

                if (i == count) {
                    return;
                }
            }
        }
    }

    public void release() {
        synchronized (POOL) {
            // Stored under its capacity, replacing any pooled instance with the same key.
            POOL.put(this.poolKey, this);

            // Past 15 entries, the pool is cut back to 10 by dropping the largest capacities. With
            // 16 entries, diff starts at 6 and six keys are removed.
            if (POOL.size() > 15) {
                int diff = POOL.size() - 10;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();

                while (--diff >= 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }
}
