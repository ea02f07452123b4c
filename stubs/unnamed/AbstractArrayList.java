// Stand-in for the index-based list iterator of the immutable collections library, under the name
// its array iterator extends: the subclass gives get(index).
package unnamed;

public abstract class AbstractArrayList extends IndexedBase {
    public AbstractArrayList(int size, int position) {
        super(size, position);
    }

    public abstract Object get(int index);

    @Override
    public final Object getElement(int i) {
        return get(i);
    }
}
