// Stand-in for the Facebook SDK's protected-mode rules: the parsed config entries by name.
package unnamed;

import java.util.HashMap;

public class ConfigRegistry {
    private static final HashMap<String, Object> entries = new HashMap<>();

    public static HashMap<String, Object> getEntries() {
        return entries;
    }
}
