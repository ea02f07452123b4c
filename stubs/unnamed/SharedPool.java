// Stand-in for a renamed library holder of a shared resource, picked by kind: a per-thread value (kind 9: a UTF-8
// decoder that reports malformed input).
package unnamed;

import java.nio.charset.StandardCharsets;

public class SharedPool extends ThreadLocal {
    public final byte kind;

    public SharedPool(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 9 ? StandardCharsets.UTF_8.newDecoder() : null;
    }
}
