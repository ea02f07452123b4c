// Stand-in for the store that keeps the guest uid once its progress was merged: save adds it.
package unnamed;

import java.util.List;

public final class StoredValues {
    public static void save(List<String> storage, String value) {
        storage.add(value);
    }
}
