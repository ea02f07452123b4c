/*
 * Iterates a map through MapIterator, returning each whole entry when mode is 0 and only the
 * entry's value for any other mode.
 */
package unnamed;

public final class KeyOrValueIterator extends MapIterator {
    public final byte mode;

    public KeyOrValueIterator(MapBase map, byte mode) {
        super(map);
        this.mode = mode;
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return nextEntry();
            default:
                return nextEntry().value;
        }
    }
}
