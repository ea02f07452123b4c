// Stand-in for a dynamic animation's end listener that a fling tracker adds: it knows its tracker. Listeners are
// equal when they belong to the same tracker, so a tracker adds one at most.
package unnamed;

public class FlingEndListener {
    public final FlingTracker tracker;

    public FlingEndListener(FlingTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlingEndListener && ((FlingEndListener) other).tracker == tracker;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(tracker);
    }
}
