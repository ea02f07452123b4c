// Stand-in for a renamed Play services / Firebase internal (AppForegroundTracker); only the members the code calls.
// As Play services' background detector: the app is in the background once its UI is hidden, and in the
// foreground again when an activity is created or resumed; its listeners are told of each change.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final AppForegroundTracker instance = new AppForegroundTracker();

    public final ArrayList<ToggleCallback> listeners = new ArrayList<>();
    public boolean initialized;
    public volatile boolean background;

    public static void init(Application application) {
        synchronized (instance) {
            if (!instance.initialized) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.initialized = true;
            }
        }
    }

    public void addListener(ToggleCallback listener) {
        synchronized (instance) {
            listeners.add(listener);
        }
    }

    public void setBackground(boolean background) {
        if (this.background == background) {
            return;
        }
        this.background = background;
        ArrayList<ToggleCallback> toTell;
        synchronized (instance) {
            toTell = new ArrayList<>(listeners);
        }
        for (ToggleCallback listener : toTell) {
            listener.onToggle(background);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setBackground(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setBackground(false);
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            setBackground(true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
