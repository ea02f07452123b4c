// Stand-in for the Realtime Database's value validation (renamed): keys of a value to write must be valid keys.
package unnamed;

import java.util.List;
import java.util.Map;

public final class ValueChecker {
    /** Throws when a Map key is empty, holds . # $ [ ] / or a control character (".value", ".priority", ".sv" pass). */
    public static void check(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (!key.equals(".value") && !key.equals(".priority") && !key.equals(".sv") && !isValidKey(key)) {
                    throw new IllegalArgumentException("Invalid key: " + key
                            + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                check(e.getValue());
            }
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                check(item);
            }
        }
    }

    static boolean isValidKey(String key) {
        if (key.isEmpty()) {
            return false;
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 0x20 || c == 0x7f) {
                return false;
            }
        }
        return true;
    }
}
