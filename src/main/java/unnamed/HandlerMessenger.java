/*
 * Wraps a Handler to hand out PooledMessage2 objects whose message field is filled from
 * handler.obtainMessage. It also forwards posting, sending and removal calls to that same handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger {
    /**
     * Shared by all instances and guarded by synchronizing on the list itself; the initial
     * capacity is 50.
     */
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage2 acquireMessage() {
        ArrayList arrayList = messagePool;
        synchronized(arrayList) {
            // Takes the last pooled object, last in first out, or creates a new one when the pool
            // is empty.
            return arrayList.isEmpty() ? new PooledMessage2() : (PooledMessage2)arrayList.remove(arrayList.size() - 1);
        }
    }

    public PooledMessage2 obtainEmpty(int what) {
        PooledMessage2 message = acquireMessage();
        message.message = this.handler.obtainMessage(what);
        return message;
    }

    public PooledMessage2 obtainWithArgs(int type, int arg1, int arg2) {
        PooledMessage2 message = acquireMessage();
        message.message = handler.obtainMessage(type, arg1, arg2);
        return message;
    }

    public PooledMessage2 obtainWithObject(int type, Object obj) {
        PooledMessage2 message = acquireMessage();
        message.message = handler.obtainMessage(type, obj);
        return message;
    }

    public void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public void cancelMessages(int what) {
        // Preconditions4 checks that what is non-zero before any removal, so what 0 cannot be used
        // to cancel messages.
        Preconditions4.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public void sendEmpty(int what) {
        this.handler.sendEmptyMessage(what);
    }
}
