// Stand-in for the lifecycle library's SavedStateHandle; ACCEPTABLE_CLASSES are the value types it can save. It is a
// HandleEntry (its saved state provider), and keeps its values by key.
package unnamed;

import java.util.LinkedHashMap;

public class SavedStateHandle extends HandleEntry {
    public static Class[] ACCEPTABLE_CLASSES;

    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
}
