/*
 * Wraps a Runnable for posting on a Handler: run passes any throwable to ErrorPlugins.onError
 * instead of letting it escape, and dispose removes this wrapper's pending posts.
 */
package unnamed;

import android.os.Handler;

public final class HandlerTaskCanceller implements Runnable, Disposable2 {

    public final Handler handler;
    public final Runnable task;

    public HandlerTaskCanceller(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable ex) {
            ErrorPlugins.onError(ex);
        }
    }
}
