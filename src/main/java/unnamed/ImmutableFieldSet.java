/*
 * Holds a list and a map exactly as passed, with no copy, so later changes by the caller show
 * through. EMPTY is built once from the immutable empty list and map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldSet {
    public final Map extensions;
    public final List extensionsByType;

    public ImmutableFieldSet(List list, Map map) {
        this.extensions = map;
        this.extensionsByType = list;
    }

    public static final ImmutableFieldSet EMPTY;

    static {
        Map emptyMap = Collections.emptyMap();
        EMPTY = new ImmutableFieldSet(Collections.emptyList(), emptyMap);
    }
}
