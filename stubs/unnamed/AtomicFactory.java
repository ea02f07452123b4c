// Stand-in for kotlinx atomicfu's atomic(...) factory (renamed): a new atomic reference.
package unnamed;

public final class AtomicFactory {
    private AtomicFactory() {
    }

    public static AtomicValue create(Object initial) {
        return new AtomicValue(initial);
    }

    // A new atomic long, starting at 0.
    public static AtomicSequence sequence() {
        return new AtomicSequence(0L);
    }

    // A new atomic int.
    public static AtomicCounter counter(int initial) {
        return new AtomicCounter(initial);
    }
}
