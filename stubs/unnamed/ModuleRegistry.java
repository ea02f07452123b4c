// Stand-in for Tag Manager's script module registry: modules by name, which require() hands out.
package unnamed;

import java.util.HashMap;

public final class ModuleRegistry {
    public final byte kind;
    public final HashMap<String, Object> entries = new HashMap<>();

    public ModuleRegistry(byte kind) {
        this.kind = kind;
    }
}
