package unnamed;

import java.util.ArrayList;

/** Posted when a search filter finishes: filterType 2 for words, 3 for phrases, with the results. */
public final class FilterTextEvent {
    public final int filterType;
    public final ArrayList items;

    public FilterTextEvent(int filterType, ArrayList items) {
        this.filterType = filterType;
        this.items = items;
    }
}
