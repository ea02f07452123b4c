// Stand-in for a key of CameraX's tag bundles; every key made is kept in the registry by name.
package unnamed;

import java.util.HashMap;

public final class TagKey {
    public static final HashMap registry = new HashMap();

    public final String name;

    public TagKey(String name) {
        this.name = name;
        registry.put(name, this);
    }
}
