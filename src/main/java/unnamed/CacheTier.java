package unnamed;

import android.graphics.Color;

/**
 * Designates the storage layer for an element.
 */
public enum CacheTier {
    /**
     * Declaration order fixes ordinal values; reordering changes ordinal().
     */
    MEMORY(Color.GREEN),
    DISK(Color.BLUE),
    NETWORK(Color.RED);

    CacheTier(int layerColor) {
    }
}
