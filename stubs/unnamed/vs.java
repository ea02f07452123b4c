// Stand-in for the renamed holder of a lazily created value's creation state; b swaps the state atomically.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class vs {
    public static final AtomicReferenceFieldUpdater<vs, CreationState> b =
            AtomicReferenceFieldUpdater.newUpdater(vs.class, CreationState.class, "state");

    public volatile CreationState state;

    public vs(CreationState state) {
        this.state = state;
    }
}
