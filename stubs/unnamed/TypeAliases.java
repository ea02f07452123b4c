// Stand-in for the Kotlin collections' mutableMapOf(vararg pairs): a LinkedHashMap of the pairs in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TypeAliases {
    private TypeAliases() {
    }

    public static Map mutableMapOf(KeyValuePair[] pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length < 16 ? 16 : pairs.length * 2);
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
