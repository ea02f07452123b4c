/*
 * Pairs one SegmentSource with its own list of items, empty at creation.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentBuffer {
    public final SegmentSource source;
    public final ArrayList items;

    public SegmentBuffer(SegmentSource source) {
        this.source = source;
        this.items = new ArrayList();
    }
}
