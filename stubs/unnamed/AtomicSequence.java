// Stand-in for kotlinx atomicfu's AtomicLong (renamed): a volatile long updated through its field updater.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class AtomicSequence {
    public static final AtomicLongFieldUpdater<AtomicSequence> UPDATER =
            AtomicLongFieldUpdater.newUpdater(AtomicSequence.class, "value");

    public volatile long value;

    public AtomicSequence(long initial) {
        this.value = initial;
    }
}
