package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Wraps a list so that it can be stored in a Bundle as one Serializable. */
public final class SerializedItems implements Serializable {
    public final ArrayList items;

    public SerializedItems(ArrayList items) {
        this.items = items;
    }
}
