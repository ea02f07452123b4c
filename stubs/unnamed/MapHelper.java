// Stand-in for the libraries' map copy helper: a new map with the same entries.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapHelper {

    public static HashMap copy(Map map) {
        return new HashMap(map);
    }
}
