// Stand-in for a renamed layout record of the analytics view indexer: an item and where it is drawn.
package unnamed;

import android.graphics.Rect;

public final class PlacedItem {
    public final Rect bounds;

    public PlacedItem(Rect bounds) {
        this.bounds = bounds;
    }
}
