/*
 * Walks a MutableMap's parallel keys and values arrays by index and hands out, depending on kind,
 * an IndexedMapEntry for the slot, the key, or the value. The constructor records the map, sets
 * lastReturned to -1, snapshots modCount and calls advance() before the first next. Each next
 * first calls checkModCount, then takes the slot at cursor, moves cursor one past it, records that
 * slot in lastReturned, and calls advance() again before returning.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator extends BaseCollectionIterator implements Iterator, ImmutableMap2 {
    /**
     * 0 selects entries, 1 selects keys, and any other value selects values.
     */
    public final byte kind;

    @Override // java.util.Iterator
    public final Object next() {
        Object key;
        byte b = this.kind;
        Object obj = null;
        switch (b) {
            case 0:
                checkModCount();
                int i = this.cursor;
                MutableMap entryMap = (MutableMap) this.map;
                // A cursor at or past size means the map is exhausted; if noSuchElement ever
                // returned, next would yield null.
                if (i < entryMap.size) {
                    this.cursor = i + 1;
                    this.lastReturned = i;
                    // The entry holds the map and index i instead of reading the key or value
                    // here.
                    key = new IndexedMapEntry(entryMap, i);
                    advance();
                    obj = key;
                    break;
                } else {
                    ErrorLogger.noSuchElement();
                    return obj;
                }
            case 1:
                checkModCount();
                int i2 = this.cursor;
                MutableMap keyMap = (MutableMap) this.map;
                if (i2 < keyMap.size) {
                    this.cursor = i2 + 1;
                    this.lastReturned = i2;
                    key = keyMap.keys[i2];
                    advance();
                    obj = key;
                    break;
                } else {
                    ErrorLogger.noSuchElement();
                    return obj;
                }
            default:
                checkModCount();
                int i3 = this.cursor;
                MutableMap valueMap = (MutableMap) this.map;
                if (i3 < valueMap.size) {
                    this.cursor = i3 + 1;
                    this.lastReturned = i3;
                    Object[] values = valueMap.values;
                    values.getClass();
                    // lastReturned was set to i3 just above, so this reads the same slot as the
                    // cursor check.
                    key = values[this.lastReturned];
                    advance();
                    obj = key;
                    break;
                } else {
                    ErrorLogger.noSuchElement();
                    return obj;
                }
        }
        return obj;
    }

    public CollectionIterator(MutableMap mutableMap, byte b) {
        super(0);
        this.kind = b;
        mutableMap.getClass();
        this.map = mutableMap;
        // Stays -1 until the first successful next stores a real index.
        this.lastReturned = -1;
        // Snapshot of the map's modCount taken before any element is handed out.
        this.expectedModCount = mutableMap.modCount;
        advance();
    }
}
