// Stand-in for kotlinx atomicfu's atomic(...) factory (renamed): a new atomic reference.
package unnamed;

public final class AtomicFactory {
    private AtomicFactory() {
    }

    public static AtomicValue create(Object initial) {
        return new AtomicValue(initial);
    }
}
