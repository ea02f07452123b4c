/*
 * Runnable that holds a target, an int, a long and a kind byte, and acts on the target when run.
 * Kinds 0, 1 and 2 report start, progress and finish of a DownloadTask to its callbacks, passing
 * arg and timestamp. Any other kind treats the target as a CrashSession and starts another
 * attempt.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ScheduledExecutorService;

public final class DelayedTask implements Runnable {
	public final long timestamp;
	public final int arg;
	public final byte kind;
	public final Object target;

	public DelayedTask(Object obj, int i, long j, byte b) {
		this.kind = b;
		this.target = obj;
		this.arg = i;
		this.timestamp = j;
	}

	@Override
	public final void run() {
		switch (kind)
		{
			case 0:
				((DownloadTask) target).callbacks.onTaskStarted((DownloadTask) target, arg, timestamp);
				return;
			case 1:
				((DownloadTask) target).callbacks.onTaskProgress((DownloadTask) target, arg, timestamp);
				return;
			case 2:
				((DownloadTask) target).callbacks.onTaskFinished((DownloadTask) target, arg, timestamp);
				return;
			default:

				CrashSession session = (CrashSession) target;
				int i = arg;
				long j = timestamp;
				// The session stays locked while both tasks are started and the continuation is
				// attached.
				synchronized (session) {
					// arg is counted down by one. For example, arg 3 gives i2 = 2, so
					// requestAttempt receives 3 - 2 = 1.
					int i2 = i - 1;
					final Task firstTask = ((CrashSession) session.peer).requestAttempt(3 - i2);
					final Task secondTask = ((MetadataFetcher) session.fetcher).fetch();
					// The RetryContinuation runs on the session's executor once both tasks
					// complete, whether they succeeded or failed, and it receives i2 and the
					// timestamp.
					Tasks.whenAllComplete(firstTask, secondTask).continueWithTask((ScheduledExecutorService) session.executor, new RetryContinuation(session, firstTask, secondTask, j, i2));
				}
		}
	}
}
