/*
 * Ordered list of ValueBase items that compares and hashes by its contents and can be iterated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueList extends ValueBase implements Iterable {

    public final ArrayList items = new ArrayList();


    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof ValueList && ((ValueList) obj).items.equals(items);
    }

    /**
     * Only a single-element list has a value, taken from that element; any other size, including
     * empty, calls fail with the size, and null is returned if fail returns.
     */
    @Override
    public final String getValue() {
        ArrayList arrayList = items;
        int size = arrayList.size();
        if (size != 1) {
            Logger2.fail(StringUtils2.concat(size, "Array must have size 1, but has size "));
            return null;
        }
        return ((ValueBase) arrayList.get(0)).getValue();
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
