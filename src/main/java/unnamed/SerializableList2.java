/*
 * Serializable wrapper whose two fields hold the same ArrayList, so a change through either field
 * shows in both.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableList2 implements Serializable {
    public final ArrayList arrayList;
    public final ArrayList items;

    public SerializableList2(ArrayList arrayList) {
        this.arrayList = arrayList;
        this.items = arrayList;
    }
}
