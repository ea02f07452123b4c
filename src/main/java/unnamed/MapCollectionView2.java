/*
 * Set view over a HashMapStore, acting as the entry set in mode 0 and as the key set otherwise.
 * Each lookup, iteration and removal first asks delegateOrNull; when the store has a delegate map,
 * the call goes to that map's entry or key set, otherwise it works directly on the store's compact
 * arrays. Removals and clear write through to the store, and clear and size behave the same in
 * both modes.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapCollectionView2 extends AbstractSet {
    public final byte mode;
    public final HashMapStore map;

    public MapCollectionView2(HashMapStore hMap, byte b) {
        super();
        this.mode = b;
        this.map = hMap;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    // Mode 0 is the entry view, any other mode the key view.
    @Override
    public final boolean contains(Object obj) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                Map c = this.map.delegateOrNull();
                if (c != null) {
                    return c.entrySet().contains(obj);
                }
                // An entry matches only if its key is present and the stored value equals its
                // value; Objects.equals lets a null value match null, and an object that is not an
                // entry never matches.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int e = this.map.indexOf(entry.getKey());
                    if (e != -1 && Objects.equals(this.map.valueAt(e), entry.getValue())) {
                        z = true;
                    }
                }
                return z;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                Map c = this.map.delegateOrNull();
                if (c != null) {
                    return c.entrySet().iterator();
                }
                HashMapStore hMap = this.map;
                // Iterator kind 1 yields entries and kind 0 yields keys, matching the view's mode.
                return new HashMapIterator(hMap, (byte) 1);
            default:
                Map c2 = this.map.delegateOrNull();
                if (c2 != null) {
                    return c2.keySet().iterator();
                }
                HashMapStore hMap2 = this.map;
                return new HashMapIterator(hMap2, (byte) 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                Map c = this.map.delegateOrNull();
                if (c != null) {
                    return c.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // When needsAllocArrays is true the arrays are not set up yet, so there is nothing
                // to remove.
                if (this.map.needsAllocArrays()) {
                    return false;
                }
                HashMapStore hMap = this.map;
                int d = hMap.hashTableMask();
                HashMapStore hMap2 = this.map;
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj2 = hMap2.table;
                Objects.requireNonNull(obj2);
                int[] iArr = hMap2.entries;
                Objects.requireNonNull(iArr);
                Object[] objArr = hMap2.keys;
                Objects.requireNonNull(objArr);
                Object[] objArr2 = hMap2.values;
                Objects.requireNonNull(objArr2);
                // removeEntry matches key and value together and returns the freed slot or -1;
                // moveLastEntry then moves the last entry into that slot so the arrays stay dense
                // before the count drops.
                int removeEntry = CompactTables.removeEntry(key, value, d, obj2, iArr, objArr, objArr2);
                if (removeEntry == -1) {
                    return false;
                }
                hMap.moveLastEntry(removeEntry, d);
                hMap.entryCount--;
                hMap.metadata += 32;
                return true;
            default:
                Map c2 = this.map.delegateOrNull();
                if (c2 != null) {
                    return c2.keySet().remove(obj);
                }
                // Comparing with the NOT_FOUND sentinel rather than null means a key whose value
                // is null still reports as removed.
                if (this.map.removeHelper(obj) != HashMapStore.NOT_FOUND) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
