/*
 * A fixed list that reads straight from the array it was given.
 */
package unnamed;

public final class ObjectArrayList extends AbstractArrayList {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0]);
    public final Object[] items;

    public ObjectArrayList(Object[] items) {
        super(items.length, 0);
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.items[index];
    }
}
