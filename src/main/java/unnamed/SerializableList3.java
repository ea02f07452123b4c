/*
 * Serializable holder for one ArrayList, stored exactly as passed in.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableList3 implements Serializable {
    public final ArrayList items;

    public SerializableList3(ArrayList items) {
        this.items = items;
    }
}
