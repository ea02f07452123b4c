package unnamed;

import java.util.ArrayList;

public final class ItemRecord {
    public final byte type;
    public final String label;
    public final int priority;
    public boolean selected;
    public final ArrayList items;

    public ItemRecord(int type, int priority, String label, ArrayList items) {
        // Narrowed to a byte, so values outside -128..127 wrap, e.g. 200 becomes -56.
        this.type = (byte) type;
        this.label = label;
        this.priority = priority;
        this.selected = false;
        this.items = items;
    }
}
