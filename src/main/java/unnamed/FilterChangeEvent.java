package unnamed;

import java.util.ArrayList;

/**
 * Posted by the filter sheet when its selection changes: the page type it filters (2 words,
 * 3 phrases) and the selected option ids; the page of that type searches again with them.
 */
public final class FilterChangeEvent {
    public int type;
    public ArrayList items;
}
