package unnamed;

import java.util.ArrayList;

/**
 * A section of the hints and shields store: its row type (1 shields, 2 streak repair, 3 and 4
 * product lists, 6 easy hints, 7 smart hints), icon, pack image, title, description and the cards
 * it offers (items; the group's cards hold the same cards).
 */
public final class StoreSection extends HintGroup {
    public final int viewType;
    public final int iconRes;
    public final int packImageRes;
    public final String title;
    public final String description;
    public final ArrayList items;

    public StoreSection(int viewType, int iconRes, int packImageRes, String title, String description, ArrayList items) {
        this.viewType = viewType;
        this.iconRes = iconRes;
        this.packImageRes = packImageRes;
        this.title = title;
        this.description = description;
        this.items = items;
        if (items != null) {
            cards.addAll(items);
        }
    }

    public StoreSection(int viewType, ArrayList items) {
        this(viewType, 0, 0, null, null, items);
    }
}
