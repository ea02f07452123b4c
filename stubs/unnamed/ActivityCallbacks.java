// Stand-in for the Firestore connectivity monitor's activity lifecycle callbacks: the first activity started after the UI was hidden (the flag that ComponentMemoryCallbacks kind 0 sets) tells the monitor that the app is in the foreground again.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final TaskHolder monitor;
    public final AtomicBoolean backgrounded;

    public ActivityCallbacks(TaskHolder monitor, AtomicBoolean backgrounded) {
        this.monitor = monitor;
        this.backgrounded = backgrounded;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (backgrounded.compareAndSet(true, false)) {
            monitor.onForeground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
