/*
 * Runs the foreground step for one piece of work. For expedited work below Android S,
 * DeferredAction runs on the main-thread executor with a new future. DelayedSetupRunnable then
 * runs on that same executor once the future completes. All other work completes resultFuture with
 * null at once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
    public static final int NO_FOREGROUND_FLAGS = 0;
    public final SettableFuture resultFuture = new SettableFuture();
    public final Context appContext;
    static {
        Logger.tagWithPrefix("WorkForegroundRunnable");
    }
    public final WorkSpec workSpec;
    public final ForegroundUpdater foregroundUpdater;
    public final WorkManagerUpdater foregroundInfo;
    public final TypedHandler taskExecutor;

    public WorkForegroundRunnable(final Context context, final WorkSpec workSpec, final ForegroundUpdater foregroundUpdater, final WorkManagerUpdater foregroundInfo, final TypedHandler taskExecutor) {
        this.appContext = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.foregroundInfo = foregroundInfo;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // tertiary must hold a MainThreadTask, or the cast throws ClassCastException.
        final MainThreadTask mainThreadExecutor = (MainThreadTask) this.taskExecutor.tertiary;
        if (this.workSpec.expedited && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            final SettableFuture foregroundFuture = new SettableFuture();
            mainThreadExecutor.execute(new DeferredAction(this, foregroundFuture, (byte) 29));
            // The listener runs on the same main-thread executor, after foregroundFuture is done.
            foregroundFuture.addListener(new DelayedSetupRunnable(this, foregroundFuture, (byte) 26), mainThreadExecutor);
        }
        else {
            this.resultFuture.set(null);
        }
    }
}
