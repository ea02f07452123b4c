// Stand-in for Glide's pool of released write locks (at most ten kept).
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public class WriteLockPool {
    public final Queue<WriteLock> queue = new ArrayDeque<>();
}
