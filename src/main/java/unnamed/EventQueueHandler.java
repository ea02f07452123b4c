/*
 * Batches events posted from any thread and delivers them on the handler's looper thread. enqueue
 * adds a pooled message to the shared queue under the handler's lock and posts a wake-up message
 * only when none is pending, as tracked by scheduled. handleMessage hands queued messages to the
 * bus in a time-boxed loop, then posts another wake-up or clears scheduled once the queue is
 * empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class EventQueueHandler extends Handler {

    public final EventBus bus;
    public final byte maxLoopMillis;

    public final ActionHolder2 queue = new ActionHolder2((byte) 6, false);
    public boolean scheduled;

    public EventQueueHandler(EventBus bus, Looper looper) {
        super(looper);
        this.bus = bus;
        this.maxLoopMillis = 10;
    }

    public final void enqueue(PairKey eventType, Object payload) {
        PooledMessage msg = PooledMessage.obtain(eventType, payload);
        synchronized (this) {
            queue.enqueue(msg);
            // Only the first enqueue after a drain posts a message; later ones rely on the wake-up
            // already pending.
            if (!scheduled) {
                scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new RegexException("Could not send handler message", (byte) 4);
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message receivedMessage) {
        boolean reschedule = false;
        boolean drained = false;
        try {
            long start = SystemClock.uptimeMillis();

            PooledMessage msg;
            // Runs at least once, then stops after maxLoopMillis (10 ms) so a long queue yields
            // the looper; the follow-up message resumes draining.
            do {
                msg = queue.poll();
                if (msg == null) {
                    synchronized (this) {
                        // Check again under the lock so an enqueue racing with this drain is not lost
                        msg = queue.poll();
                        if (msg == null) {
                            scheduled = false;
                            drained = true;
                            return;
                        }
                    }
                }
                bus.c(msg);
            } while (SystemClock.uptimeMillis() - start < maxLoopMillis);
            if (!sendMessage(obtainMessage())) {
                throw new RegexException("Could not send handler message", (byte) 4);
            }
            reschedule = true;
        } finally {
            if (!drained) {
                scheduled = reschedule;
            }
        }
    }
}
