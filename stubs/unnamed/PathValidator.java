// Stand-in for the Realtime Database's ValidationPath (renamed): a value written at a path may not nest deeper than
// 32 keys or make a path longer than 768 bytes.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Counts each key's UTF-8 bytes plus one, recurses into map values (skipping dot-prefixed keys),
 * and throws past depth 32 or 768 bytes.
 */
public final class PathValidator {
    static final int MAX_DEPTH = 32;
    static final int MAX_BYTES = 768;

    public final ChildKey path;

    public PathValidator(ChildKey path) {
        this.path = path;
    }

    public void validate(Object value) {
        int bytes = 0;
        for (Codec key : path) {
            bytes += key.asString().getBytes(StandardCharsets.UTF_8).length + 1;
        }
        check(value, path.size(), bytes);
    }

    private void check(Object value, int depth, int bytes) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Path specified exceeds the maximum depth that can be written (32)");
        }
        if (bytes > MAX_BYTES) {
            throw new IllegalArgumentException("Data has a key path longer than 768 bytes (" + bytes + ").");
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (!key.startsWith(".")) {
                    check(e.getValue(), depth + 1, bytes + key.getBytes(StandardCharsets.UTF_8).length + 1);
                }
            }
        }
    }
}
