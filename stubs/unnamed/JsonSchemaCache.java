// Stand-in for the JSON library's per-descriptor cache (e.g. of alternative element names).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonSchemaCache {
    public final ConcurrentHashMap map = new ConcurrentHashMap(16);
}
