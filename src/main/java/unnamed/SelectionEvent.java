package unnamed;

import java.util.ArrayList;

/**
 * Posted by the search filter sheet: action 1 sets filter value to items, 2 removes filter value,
 * 3 clears the filters of filterType, 4 turns extended mode on (value 1) or off, 5 selects sort
 * option value.
 */
public final class SelectionEvent {
    public final byte action;
    public final int filterType;
    public final int value;
    public final ArrayList items;

    public SelectionEvent(int action, int filterType, int value, ArrayList items) {
        this.action = (byte) action;
        this.filterType = filterType;
        this.value = value;
        this.items = items;
    }
}
