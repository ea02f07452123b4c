// Stand-in for the renamed read-only iterator base of the library (UnmodifiableIterator): removing is refused; the byte
// iterators of ropes also give a() for the next byte.
package unnamed;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    public final int kind;

    public UnmodifiableIterator(byte kind) {
        this.kind = kind;
    }

    public UnmodifiableIterator() {
        this((byte) 0);
    }

    // The next byte, for byte iterators.
    public byte a() {
        return ((Number) next()).byteValue();
    }

    @Override
    public Object next() {
        return a();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
