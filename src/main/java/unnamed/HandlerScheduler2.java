/*
 * Schedules runnables on an Android Handler. Each message is tagged with this scheduler as its
 * obj, so dispose can remove every pending message at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler2 extends ScheduledExecutor {
	
	public final Handler handler;
	public volatile boolean disposed;

	public HandlerScheduler2(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void dispose() {
		this.disposed = true;
		this.handler.removeCallbacksAndMessages(this);
	}

	@Override
	public final Disposable2 schedule(Runnable runnable, TimeUnit timeUnit) {
		EmptyQueue empty = EmptyQueue.INSTANCE;
		if (TimeUnit.NANOSECONDS == null) {
			Logger2.reportNull("unit == null");
			return null;
		}
		// After dispose nothing new is posted, and the shared empty disposable is returned.
		if (this.disposed) {
			return empty;
		}
		HandlerTaskCanceller task = new HandlerTaskCanceller(this.handler, runnable);
		Message obtain = Message.obtain(this.handler, task);
		obtain.obj = this;
		this.handler.sendMessageDelayed(obtain, 0);
		// dispose can run on another thread between posting and this check, since disposed is
		// volatile. If it did, the task is withdrawn and the empty disposable is returned.
		if (!this.disposed) {
			return task;
		}
		this.handler.removeCallbacks(task);
		return empty;
	}
}
