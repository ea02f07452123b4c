/*
 * A Set view whose behaviour is chosen by kind: 0 reads an ObjectMap's entry set, 1 an ArrayMap, 2
 * a SortedArrayMap, 3 a ViewStorage, and any other value a LinkedMap. For kinds 1, 2 and the
 * LinkedMap case, iterator and size call the source's refresh first. contains looks entries up by
 * key for kinds 1, 2 and 4, while the other kinds use AbstractSet's scan.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    /**
     * Selects the source type and the branch taken by every method; it never changes after
     * construction.
     */
    public final byte kind;
    public final Object source;

    public MapViewSet(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    // An entry counts as contained when its key maps to a non-null value equal to its value
    @Override
    public final boolean contains(Object element) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                // AbstractSet.contains walks iterator() comparing with equals, so the check takes
                // time linear in size.
                return super.contains(element);
            }
            case 1: {
                // An element that is not a Map.Entry makes this cast throw ClassCastException.
                Map.Entry entry = (Map.Entry) element;
                Object value = ((ArrayMap) source).get(entry.getKey());
                return value != null && value.equals(entry.getValue());
            }
            case 2: {
                Map.Entry entry = (Map.Entry) element;
                Object value = ((SortedArrayMap) source).get(entry.getKey());
                return value != null && value.equals(entry.getValue());
            }
            case 4: {
                Map.Entry entry = (Map.Entry) element;
                Object value = ((LinkedMap) source).get(entry.getKey());
                return value != null && value.equals(entry.getValue());
            }
            default: {
                return super.contains(element);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                return ((ObjectMap) source).entrySet().iterator();
            }
            case 1: {
                ((ArrayMap) source).refresh();
                return new ArrayIterator(((ArrayMap) source), (byte) 1);
            }
            case 2: {
                ((SortedArrayMap) source).refresh();
                return new ArrayIterator(((SortedArrayMap) source), (byte) 2);
            }
            case 3: {
                // Kind 3 iterates through a ViewIterator over this set, while size reads
                // ViewStorage.size directly.
                return new ViewIterator(this, (byte) 2);
            }
            // Kind 4 and every kind above it reach this branch and treat source as a LinkedMap.
            default: {
                ((LinkedMap) source).refresh();
                return new ArrayIterator(((LinkedMap) source));
            }
        }
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                return ((ObjectMap) source).size;
            }
            case 1: {
                ((ArrayMap) source).refresh();
                return ((ArrayMap) source).size;
            }
            case 2: {
                ((SortedArrayMap) source).refresh();
                return ((SortedArrayMap) source).size;
            }
            case 3: {
                return ((ViewStorage) source).size;
            }
            default: {
                ((LinkedMap) source).refresh();
                return ((LinkedMap) source).size;
            }
        }
    }
}
