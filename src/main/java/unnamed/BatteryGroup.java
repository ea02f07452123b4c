package unnamed;

import java.util.ArrayList;

/** A "battery" of review items: the items whose repetition level (1 to 4) is the group's id. */
public class BatteryGroup {
    public final int id;
    public String title;
    public ArrayList items;
    /** The same list as items, as the review list reads it. */
    public ArrayList words;
    /** The same list again, as the background sync reads it. */
    public ArrayList wordIds;
    public byte level;
    public String audio;
    public boolean selected;

    public BatteryGroup(int id, String title, ArrayList items) {
        this.id = id;
        this.title = title;
        this.items = items;
        this.words = items;
        this.wordIds = items;
        this.level = (byte) id;
    }
}
