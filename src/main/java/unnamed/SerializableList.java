/*
 * Serializable wrapper whose fields scopes and items both refer to the one list passed in.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableList implements Serializable {
    public final ArrayList scopes;
    public final ArrayList items;

    public SerializableList(ArrayList arrayList) {
        this.scopes = arrayList;
        this.items = arrayList;
    }
}
