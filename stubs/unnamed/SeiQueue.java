// Stand-in for the media player's reordering SEI message queue (ExoPlayer ReorderingSeiMessageQueue) under its
// shrunk name: keeps caption messages in time order and hands the oldest on once more than maxSize are waiting.
package unnamed;

import java.util.ArrayList;

public class SeiQueue {
    public final BoundCallback consumer;
    public final ArrayList<Object[]> pending = new ArrayList<>();
    public int maxSize;

    public SeiQueue(BoundCallback consumer) {
        this.consumer = consumer;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        flush(maxSize);
    }

    public void add(long timeUs, ParsableBuffer data) {
        byte[] bytes = new byte[data.bytesLeft()];
        data.readBytes(bytes, 0, bytes.length);
        int index = pending.size();
        while (index > 0 && (Long) pending.get(index - 1)[0] > timeUs) index--;
        pending.add(index, new Object[]{timeUs, bytes});
        flush(maxSize);
    }

    // Hands on the oldest messages until at most keep are waiting.
    public void flush(int keep) {
        while (pending.size() > keep) {
            Object[] oldest = pending.remove(0);
            consumer.consume((Long) oldest[0], (byte[]) oldest[1]);
        }
    }
}
