// Stand-in for kotlinx's atomic boolean (renamed): a flag that is set once.
package unnamed;

public class AtomicFlag {
    public final java.util.concurrent.atomic.AtomicBoolean value;

    public AtomicFlag(boolean initial) {
        value = new java.util.concurrent.atomic.AtomicBoolean(initial);
    }

    // Sets the flag; true only for the call that set it.
    public boolean tryComplete() {
        return value.compareAndSet(false, true);
    }
}
