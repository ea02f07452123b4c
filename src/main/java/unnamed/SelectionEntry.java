package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SelectionEntry implements Serializable {
    public final ArrayList items;
    public final String label;
    public final byte type;
    public final int count;

    public boolean selected;
    // The names the review list reads: the words, the title, and the icon of the entry.
    public final ArrayList words;
    public final String title;
    public int iconRes;

    /**
     * The type is narrowed to a byte, the list is stored as given, and selected starts false.
     */
    public SelectionEntry(int type, int count, String label, ArrayList items) {
        this.type = (byte) type;
        this.label = label;
        this.items = items;
        this.count = count;
        this.selected = false;
        this.words = items;
        this.title = label;
    }
}
