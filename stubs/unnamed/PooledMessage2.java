// Stand-in for the pooled message of the media player library's handler wrapper: holds one
// Message and goes back to HandlerMessenger's pool when recycled.
package unnamed;

import android.os.Message;

import java.util.ArrayList;

public class PooledMessage2 {
    public Message message;

    public void sendToTarget() {
        message.sendToTarget();
        recycle();
    }

    /** Clears the message and returns this wrapper to the shared pool (at most 50 are kept). */
    public void recycle() {
        message = null;
        ArrayList pool = HandlerMessenger.messagePool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }
}
