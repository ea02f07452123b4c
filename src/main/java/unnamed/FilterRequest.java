package unnamed;

import java.util.ArrayList;

/** The entries that a search filter runs over. */
public final class FilterRequest {
    public final ArrayList entries;

    public FilterRequest(ArrayList entries) {
        this.entries = entries;
    }
}
