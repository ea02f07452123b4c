// Stand-in for the channel library's segment (Segment, renamed): a block of cells in which senders and receivers wait.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SlotSegment {
    // The cancelled cells, each with the context it was cancelled in.
    public final Map<Integer, Object> cancelled = new HashMap<>();

    public void cancelSlot(int index, Object state) {
        cancelled.put(index, state);
    }
}
