/*
 * Shows another ImmutableSequence in reverse order without copying it, mapping index i to size - 1
 * - i. Reversing again returns the backing sequence itself.
 */
package unnamed;

public final class ReversedSequence extends ImmutableSequence {
    public final transient ImmutableSequence original;

    public ReversedSequence(ImmutableSequence backingList) {
        super((byte) 4);
        original = backingList;
    }

    @Override
    public ImmutableSequence reverse() {
        return original;
    }

    @Override
    public boolean contains(Object object) {
        return original.contains(object);
    }

    @Override
    public ImmutableSequence subList(int fromIndex, int toIndex) {
        IndexChecks.checkFromToIndex(fromIndex, toIndex, size());
        // Example: size 5, subList(1, 3) takes original.subList(2, 4) and reverses it, giving
        // original indices 3 and 2.
        return original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        // Example: size 5, index 0 reads original index 4.
        return original.get((original.size() - 1) - index);
    }

    @Override
    public int indexOf(Object o) {
        // The first match in reversed order is the last match in the original.
        int index = original.lastIndexOf(o);
        return index >= 0 ? (original.size() - 1) - index : -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        int index = original.indexOf(o);
        return index >= 0 ? (original.size() - 1) - index : -1;
    }

    @Override
    public int size() {
        return original.size();
    }
}
