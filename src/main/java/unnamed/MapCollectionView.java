/*
 * Presents an ArrayMap2 as a Set with write-through to the map. Kind 0 makes it an entry view, and
 * any other kind makes it a key view. Clear, emptiness and size go straight to the map for both
 * kinds. Membership, removal and iteration differ by kind, with the iterator built as MapIterator2
 * in mode 0 or mode 1.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractSet {
    public final byte kind;
    public final ArrayMap2 backingMap;

    public MapCollectionView(ArrayMap2 backingMap, byte kind) {
        this.kind = kind;
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        byte kind = this.kind;
        ArrayMap2 backingMap = this.backingMap;
        switch (kind) {
            case 0:
                backingMap.clear();
                break;
            default:
                backingMap.clear();
        }

    }

    @Override
    public final boolean contains(Object o) {
        byte kind = this.kind;
        ArrayMap2 backingMap = this.backingMap;
        switch (kind) {
            case 0:
                // An entry matches only when its key is non-null, the map holds a non-null value
                // for that key, and the two values are equal under the map's value-strength
                // equivalence.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    if (key != null) {
                        Object value = backingMap.get(key);
                        return value != null && backingMap.entryHelper.valueStrength().defaultEquivalence().equivalent(entry.getValue(), value);
                    }
                }

                // Non-entry objects and entries with a null key are never contained.
                return false;
            default:
                return backingMap.containsKey(o);
        }
    }

    @Override
    public final boolean isEmpty() {
        byte kind = this.kind;
        ArrayMap2 backingMap = this.backingMap;
        switch (kind) {
            case 0:
                return backingMap.isEmpty();
            default:
                return backingMap.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        ArrayMap2 backingMap = this.backingMap;
        switch (kind) {
            case 0:
                return new MapIterator2(backingMap, (byte) 0);
            default:
                return new MapIterator2(backingMap, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object o) {
        byte kind = this.kind;
        ArrayMap2 backingMap = this.backingMap;
        switch (kind) {
            case 0:
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    // The two-argument remove only removes the key if it still maps to the entry's
                    // value, so a stale entry leaves the map unchanged.
                    return key != null ? backingMap.remove(key, entry.getValue()) : false;
                } else {
                    return false;
                }
            default:
                // Reports success only when the map returned a non-null removed value.
                return backingMap.remove(o) != null;
        }
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        ArrayMap2 backingMap = this.backingMap;
        switch (kind) {
            case 0:
                return backingMap.size();
            default:
                return backingMap.size();
        }
    }
}
