/*
 * On each global layout pass, runs a layout check as DispatchRunnable3 kind 22 on the main thread,
 * holding the activity only weakly. Once this object appears in CrashReporter.reportedObjects,
 * both entry points return at once. Any throwable is reported there instead of propagating into
 * the view tree.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlobalLayoutGuard implements ViewTreeObserver.OnGlobalLayoutListener {
	public final WeakReference<Activity> weakActivity;
	// The same reference under the name that the layout check reads.
	public final WeakReference<Activity> activityRef;
	/**
	 * Bound to the main looper, so posted checks always run on the UI thread.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	public final AtomicBoolean postedCheck = new AtomicBoolean(false);

	public static final HashMap registry = new HashMap<>();

	public GlobalLayoutGuard(Activity activity) {
		this.weakActivity = new WeakReference<>(activity);
		this.activityRef = this.weakActivity;
	}

	@Override
	public void onGlobalLayout() {
		if(CrashReporter.reportedObjects.contains(this)) return;
		try {
			checkLayout();
		} catch(Throwable e) {
			CrashReporter.report(this, e);
		}
	}

	/** Runs the layout check directly on the main thread, otherwise posts it there. */
	public void checkLayout() {
		if(CrashReporter.reportedObjects.contains(this)) return;
		try {
			final Runnable checkNow = new DispatchRunnable3(this, (byte)22);
			// Comparing against the main looper's thread decides between running inline and
			// posting.
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				checkNow.run();
			} else {
				mainHandler.post(checkNow);
			}
		} catch(Throwable e) {
			CrashReporter.report(this, e);
		}
	}
}
