// Stand-in for the camera library's map of attached use cases' states, keyed by use case name.
package unnamed;

import java.util.LinkedHashMap;

public final class UseCaseMap extends LinkedHashMap<String, UseCaseState> {
}
