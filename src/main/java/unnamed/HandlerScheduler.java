/*
 * Runs scheduled tasks on an Android Handler's thread. convert wraps each task in a
 * HandlerRunnable and posts it as an asynchronous message tagged with this scheduler. dispose sets
 * a closed flag and drops every pending message carrying that tag, and from then on convert
 * returns EmptyHandle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Converter {
    public final Handler a;
    /**
     * Closed flag. It is volatile so that a dispose on another thread is seen by convert's checks.
     */
    public volatile boolean b;

    public HandlerScheduler(Handler handler) {
        this.a = handler;
    }

    @Override // unnamed.Converter
    public final DisposableHandle convert(ScheduledTask task) {
        EmptyHandle emptyHandle = EmptyHandle.INSTANCE;
        if (TimeUnit.NANOSECONDS != null) {
            if (this.b) {
                return emptyHandle;
            }
            HandlerRunnable handlerRunnable = new HandlerRunnable(this.a, task);
            Message obtain = Message.obtain(this.a, handlerRunnable);
            // With this tag, dispose can clear all pending tasks in one removeCallbacksAndMessages
            // call.
            obtain.obj = this;
            obtain.setAsynchronous(true);
            this.a.sendMessageDelayed(obtain, 0L);
            // If dispose ran between the first check and the send, its removal came before this
            // message was queued, so the callback is removed here instead.
            if (this.b) {
                this.a.removeCallbacks(handlerRunnable);
                return emptyHandle;
            }
            return handlerRunnable;
        }
        Logger2.reportNull("unit == null");
        return null;
    }

    @Override // unnamed.Converter
    public final void dispose() {
        this.b = true;
        this.a.removeCallbacksAndMessages(this);
    }
}
