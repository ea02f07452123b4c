/*
 * Wraps one value fixed at construction; getValue returns it and dispose does nothing.
 */
package unnamed;

public final class ValueHolder implements DataFetcherOwner {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void dispose() {
    }
}
