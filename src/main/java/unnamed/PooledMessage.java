/*
 * Reuses PooledMessage instances from a shared static list. obtain takes the last pooled message
 * under the pool's lock and resets all three fields; when the pool is empty, it allocates a new
 * one.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public Object payload;
    public PairKey target;
    public PooledMessage next;

    public static final ArrayList pool = new ArrayList<>();

    public static PooledMessage obtain(final PairKey pairKey, final Object payload) {
        int count;

        synchronized(pool) {
            count = pool.size();
            if (count > 0) {
                // Removing from the end avoids shifting the remaining elements of the list.
                final PooledMessage message = (PooledMessage)pool.remove(count - 1);

                message.payload = payload;
                message.target = pairKey;
                message.next = null;

                return message;
            }
        }

        // If we make it here, we didn't have any instances already allocated

        final PooledMessage message = new PooledMessage();
        message.payload = payload;
        message.target = pairKey;

        return message;
    }

}
