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

    // A favourites row read for syncing: its ids, sync state, order, and its data (the group's
    // name, or the AnswerRecord of a word or phrase).
    public int parentId, itemId, typeId, sync, orderId;
    public Object data;

    public ItemRecord(int parentId, int itemId, int typeId, int sync, int orderId, Object data) {
        this(typeId, orderId, data instanceof String ? (String) data : null, null);
        this.parentId = parentId;
        this.itemId = itemId;
        this.typeId = typeId;
        this.sync = sync;
        this.orderId = orderId;
        this.data = data;
    }
}
