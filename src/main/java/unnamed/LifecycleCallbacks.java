/*
 * Lifecycle helper whose fields mean different things by constructor. With no arguments it keeps a
 * synchronized tag-to-DialogFragment2 map and forwards create and save calls to every entry. With
 * three arguments it wraps a CloudSyncHelper and an activity as a LifecycleHook that resyncs on
 * start or visibility change and may restart the app.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class LifecycleCallbacks implements LifecycleHook {
    public Object callbacks;
    public Object host;
    /**
     * In map mode, 0 before onCreate2 and 1 after; in hook mode, the byte passed to the
     * constructor.
     */
    public byte state;

    public LifecycleCallbacks(int i, Object obj, Object obj2) {
        this.host = obj;
        this.callbacks = obj2;
        this.state = (byte) i;
    }

    @Override
    public final void onStart() {
        // host is the CloudSyncHelper and callbacks the activity here; on start the restart task
        // always gets false.
        CloudSyncHelper helper = (CloudSyncHelper) this.host;
        helper.syncLanguageStatsUser((BaseActivity) this.callbacks, this.state);
        DismissCallback holder = helper.syncCallbackHolder;
        if (holder != null) {
            AppRestartTask task = (AppRestartTask) holder.listener;
            if (task != null) {
                task.restartApp(false);
            }
        }
    }

    /**
     * host changes role here and now holds the saved bundle. Each callback gets the sub-bundle
     * stored under its tag, or null when no state was saved.
     */
    public final void onCreate2(Bundle bundle) {
        this.state = (byte) 1;
        this.host = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.callbacks).entrySet()) {
            Bundle bundle2 = null;
            if (bundle != null) {
                bundle2 = bundle.getBundle((String) entry.getKey());
            }
            ((DialogFragment2) entry.getValue()).onCreate(bundle2);
        }
    }

    public final void addCallback(String str, DialogFragment2 dialogFragment2) {
        Map map = (Map) this.callbacks;
        // A tag can be added once; a duplicate is reported through Failures.fail and not stored.
        if (map.containsKey(str)) {
            String str2 = "LifecycleCallback with tag ";
            String str3 = " already added to this fragment.";
            Failures.fail(Analytics.buildMessage(new StringBuilder((str2.length() + str.length()) + str3.length()), str2, str, str3));
            return;
        }
        map.put(str, dialogFragment2);
        // A callback added after creation gets a catch-up runnable posted to the main looper, so
        // it still receives the lifecycle calls it missed.
        if (this.state > 0) {
            new BitmapResultHandler(Looper.getMainLooper(), (byte) 6).post(new CallbackCatchUpRunnable(this, dialogFragment2, str, (byte) 24));
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // Same steps as onStart, except that the visibility flag is passed on to the restart task.
        CloudSyncHelper helper = (CloudSyncHelper) this.host;
        helper.syncLanguageStatsUser((BaseActivity) this.callbacks, this.state);
        DismissCallback holder = helper.syncCallbackHolder;
        if (holder != null) {
            AppRestartTask task = (AppRestartTask) holder.listener;
            if (task != null) {
                task.restartApp(z);
            }
        }
    }

    public final void onSaveInstanceState2(Bundle bundle) {
        // A null bundle saves nothing. Otherwise each callback writes into its own fresh bundle,
        // stored under its tag so onCreate2 can hand it back.
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.callbacks).entrySet()) {
                Bundle bundle2 = new Bundle();
                ((DialogFragment2) entry.getValue()).onSaveInstanceState(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }

    public LifecycleCallbacks() {
        this.callbacks = Collections.synchronizedMap(new ObjectMap(0));
        this.state = (byte) 0;
    }

    /**
     * Leaves callbacks and host null and state 0, so the map-based methods cannot be used on this
     * instance.
     */
    public LifecycleCallbacks(int i) {
    }
}
