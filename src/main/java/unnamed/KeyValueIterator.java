/*
 * Iterates a map source and returns either whole nodes or their keys, depending on mode. Every
 * call advances through nextNode.
 */
package unnamed;

public final class KeyValueIterator extends MapIterator {
    public final byte mode;

    public KeyValueIterator(IterableSource iterableSource, byte mode) {
        super(iterableSource);
        this.mode = mode;
    }

    @Override
    public final Object next() {
        // Mode 0 returns the node itself; any other mode returns the node's key.
        switch (this.mode) {
            default: {
                return this.nextNode().key;
            }
            case 0: 
        }
        return this.nextNode();
    }
}
