package unnamed;

import java.util.Iterator;

/**
 * Turns its source into an iterator in a way chosen by the kind byte. An array is wrapped, an
 * Iterable is delegated to, and this object itself is handed to a DelegatingIterator. A
 * BinaryFunction becomes a sequence iterator. In the default case the source already is the
 * iterator, so every call returns that same iterator.
 */
public final class TaggedIterable implements ElementIterable {
    public final byte kind;
    public final Object source;

    public TaggedIterable(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0: {
                Object[] arr = (Object[]) this.source;
                // getClass() throws NullPointerException on a null array before the iterator is
                // created.
                arr.getClass();
                return new ArrayElementIterator(arr);
            }
            case 1:
                return ((Iterable) this.source).iterator();
            case 2:
                return new DelegatingIterator(this);
            case 3: {
                BinaryFunction function = (BinaryFunction) this.source;
                SequenceIterator iter = new SequenceIterator();
                // The iterator is passed as both arguments, and the created step drives its
                // sequence.
                iter.nextStep = ((RestartableLambda) function).create(iter, iter);
                return iter;
            }
            default:
                return (Iterator) this.source;
        }
    }
}
