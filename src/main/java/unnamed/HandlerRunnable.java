/*
 * Wraps a task for posting to a Handler. run executes the task and logs any Throwable instead of
 * letting it propagate.
 */
package unnamed;

import android.os.Handler;

public final class HandlerRunnable implements Runnable, Disposable {
    public final Handler handler;

    public final Runnable runnable;

    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        // Removes only the posts of this wrapper, so the inner runnable is unaffected if it was
        // posted directly.
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } catch (Throwable th) {
            Logger3.d(th);
        }
    }
}
