// Stand-in for CameraX's TagBundle: tags a capture request carries, by key.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CameraXMarker {
    public static final CameraXMarker EMPTY = new CameraXMarker(Collections.emptyMap());
    public static final CameraXMarker INSTANCE = EMPTY;

    public final Map tagMap;

    public CameraXMarker(Map tags) {
        this.tagMap = Collections.unmodifiableMap(new HashMap(tags));
    }
}
