// Stand-in for a renamed library class that TaggedDelegate4 uses.
package unnamed;

import java.util.HashMap;

public class OverlayRowConsumer {
    public OverlayRowConsumer(DispatchHolder p0, int[] p1, String[] p2, String[] p3, TaskBatch p4, HashMap p5) {
    }
}
