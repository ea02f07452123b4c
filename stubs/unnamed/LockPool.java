// Stand-in for Glide's pool of released disk cache write locks.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public class LockPool {
    public final Queue<LockEntry> queue = new ArrayDeque<>();
    public final int kind;

    public LockPool(int kind) {
        this.kind = kind;
    }
}
