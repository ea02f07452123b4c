package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The cards handed to the find-pairs screen in its arguments ("list"). */
public final class PairListData implements Serializable {
    public final ArrayList items;

    public PairListData(ArrayList items) {
        this.items = items;
    }
}
