// Stand-in for Firebase Auth's conversion of backend provider entries into the user infos a user holds.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListConverter {
    public static List convertItems(List entries) {
        ArrayList converted = new ArrayList();
        if (entries != null) {
            for (Object entry : entries) {
                converted.add(entry instanceof ProviderEntry ? new ProviderWrapper((ProviderEntry) entry) : entry);
            }
        }
        return converted;
    }
}
