// Stand-in for the renamed slot pool of the coroutine channel: the next index to hand out, the smallest index still
// held, and the continuations waiting on released slots.
package unnamed;

import java.util.ArrayList;

public class SlotPool extends SlotOwner {
    public long nextIndex;
    public long minIndex;
    public final ArrayList<Continuation2> waiting = new ArrayList<>();

    // Frees a slot; the continuations to resume are handed back once no slot holds an index below the next one.
    public Continuation2[] release(long index) {
        if (index == minIndex) {
            minIndex = nextIndex;
        }
        if (minIndex < nextIndex || waiting.isEmpty()) {
            return new Continuation2[0];
        }
        Continuation2[] toResume = waiting.toArray(new Continuation2[0]);
        waiting.clear();
        return toResume;
    }
}
