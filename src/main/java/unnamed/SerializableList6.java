/*
 * Wraps a list for serialization, keeping the passed list itself rather than a copy.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableList6 implements Serializable {
    public final ArrayList items;

    public SerializableList6(ArrayList list) {
        items=list;
    }
}
