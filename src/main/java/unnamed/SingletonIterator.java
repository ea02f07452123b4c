/*
 * Iterator over exactly one value: the first next returns it and marks it consumed, after which
 * hasNext is false and next logs an error and returns null instead of throwing.
 */
package unnamed;

public final class SingletonIterator extends UnmodifiableListIterator {
    public boolean consumed;
    public final Object value;

    public SingletonIterator(Object obj) {
        super((byte) 1);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            ErrorLogger.logError();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
