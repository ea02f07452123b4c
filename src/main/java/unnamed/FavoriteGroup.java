package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a favorites list as the screens show it: a folder (typeId 1) with its progress and
 * child entries, or a card (typeId 2 word, 3 phrase) with its text, translation and answer state.
 * The screens read the same values under other names too: label is the list table name, type the
 * list's type, width the entry type, height and id the item id, tag the name, format and mode the
 * card's text and translation, position the folder progress, items the child entries.
 */
public final class FavoriteGroup implements Serializable {
    public final String listName, label;
    public final int listType, type;
    public final int typeId, width;
    public final int itemId, height, id;
    public final String name, tag;
    public final String format, mode;
    public final int orderId;
    public final int lastAnswer, cycle, timestamp;
    // Learned share and learned-but-due share, 0 to 1.
    public final float[] progress, position;
    public ArrayList<FavoriteGroup> entries, items;
    // False when a restricted (unpaid) list shows the entry locked.
    public boolean enabled = true;

    private FavoriteGroup(String listName, int listType, int typeId, int itemId, String name, String translation,
            int orderId, int lastAnswer, int cycle, int timestamp, float[] progress, ArrayList<FavoriteGroup> entries) {
        this.listName = this.label = listName;
        this.listType = this.type = listType;
        this.typeId = this.width = typeId;
        this.itemId = this.height = this.id = itemId;
        this.name = this.tag = this.format = name;
        this.mode = translation;
        this.orderId = orderId;
        this.lastAnswer = lastAnswer;
        this.cycle = cycle;
        this.timestamp = timestamp;
        this.progress = this.position = progress;
        this.entries = this.items = entries;
    }

    /** A folder whose progress and entries are not loaded. */
    public FavoriteGroup(String listName, int listType, int typeId, int itemId, String name, int orderId) {
        this(listName, listType, typeId, itemId, name, "", orderId, 0, 0, 0, new float[]{0, 0}, new ArrayList<>());
    }

    /** A card: its text and translation, and how it was last answered. */
    public FavoriteGroup(String listName, int listType, int typeId, int itemId, String text, String translation,
            int orderId, int lastAnswer, int cycle, int timestamp) {
        this(listName, listType, typeId, itemId, text, translation, orderId, lastAnswer, cycle, timestamp,
                new float[]{0, 0}, new ArrayList<>());
    }

    /** A folder with its progress and child entries. */
    public FavoriteGroup(String listName, int listType, int typeId, int itemId, String name, float[] progress,
            int orderId, ArrayList<FavoriteGroup> entries) {
        this(listName, listType, typeId, itemId, name, "", orderId, 0, 0, 0, progress, entries);
    }

    public void replaceEntries(ArrayList<FavoriteGroup> newEntries) {
        entries = items = newEntries;
    }
}
