/*
 * Executor that runs each task by posting it to an Android Handler, the main-thread one for the
 * no-argument constructor. The mode byte decides strictness: modes 0 and 1 post and ignore the
 * result, while other modes reject a null handler or task and throw when posting fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final byte mode;

    public HandlerExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public HandlerExecutor(Handler handler, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                // getClass throws NullPointerException for a null handler, so only this mode fails
                // fast at construction.
                handler.getClass();
                this.handler = handler;
                break;
            default:
                this.handler = handler;
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.handler.post(runnable);
                break;
            case 1:
                this.handler.post(runnable);
                break;
            default:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                break;
        }
    }

    public HandlerExecutor(Handler handler) {
        this(handler, (byte) 0);
    }
}
