/*
 * Serializable record of a listing with a fixed id, total and label and a mutable position and
 * done flag. The first constructor fills queuedItems and count and leaves entries null; the second
 * fills entries, sets count to 0 and leaves queuedItems null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CachedListing implements Serializable {
    public final int id;
    public final int count;
    public final int total;
    public int position;
    public boolean done;
    public final String label;
    public ArrayList<CachedListing> queuedItems;

    public CachedListing(int id, int count, int total, String label, ArrayList queuedItems) {
        this.id = id;
        this.label = label;
        this.count = count;
        this.total = total;
        this.position = 0;
        this.done = false;
        this.queuedItems = queuedItems;
    }

    public CachedListing(int id, int total, String label, ArrayList entries) {
        this.id = id;
        this.label = label;
        this.count = 0;
        this.total = total;
        this.position = 0;
        this.entries = entries;
    }

    public ArrayList entries;
}
