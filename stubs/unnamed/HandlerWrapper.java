// Stand-in for the media player's handler wrapper (HandlerWrapper): posts tasks to a looper's handler.
package unnamed;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
