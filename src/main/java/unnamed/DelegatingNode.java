/*
 * A DeferredValue node whose parent is the DeferredValue given at construction; the other
 * constructor arguments go to the superclass.
 */
package unnamed;

public final class DelegatingNode extends DeferredValue {

    public final DeferredValue delegate;

    public DelegatingNode(Object obj, int i, DeferredValue deferredValue) {
        super(obj, i);
        this.delegate = deferredValue;
    }

    @Override // unnamed.DeferredValue
    public final KeyNode getParent() {
        return this.delegate;
    }
}
