// Stand-in for the media library's scheme UUID constants: the scheme of a source with no DRM is the nil UUID.
package unnamed;

import java.util.UUID;

public final class SchemeIds {
    public static final UUID defaultScheme = new UUID(0L, 0L);
}
