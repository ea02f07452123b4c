// Stand-in for kotlinx atomicfu's AtomicInt (renamed): a volatile int updated through its field updater.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class AtomicCounter {
    public static final AtomicIntegerFieldUpdater<AtomicCounter> UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "value");

    public volatile int value;

    public AtomicCounter(int initial) {
        this.value = initial;
    }
}
