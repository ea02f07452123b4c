// Stand-in for kotlinx.serialization's CharArrayPool: spare char buffers kept for reuse, up to a total size.
package unnamed;

import java.util.ArrayDeque;

public final class CharPool {
    public static final CharPool INSTANCE = new CharPool();
    public int size;
    public final ArrayDeque<char[]> arrays = new ArrayDeque<>();
}
