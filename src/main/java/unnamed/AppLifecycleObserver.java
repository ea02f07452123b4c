/*
 * Counts started activities to notice when the app comes to the foreground and when it leaves it.
 * On the first start it blocks and cancels any pending icon reset and stores the last open time in
 * preferences. When the last activity stops, and not for a configuration change, it unblocks and
 * cancels, then checks launcher components SplashV2 to SplashV4. If any of them is enabled, it
 * schedules a reset 30 seconds later through both the main handler and an alarm. The counter is
 * the only state kept here, and these two callbacks are its only users.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.norvotix.utils.AppIconCheckReceiver;

public final class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Never below 0, because the stop callback clamps it.
     */
    public int startedActivityCount;
    public final com.norvotix.activities.Application application;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Post-increment, so count is the value before this start. 0 means no activity was started
        // until now.
        int count = startedActivityCount++;
        if (count == 0) {
            AppIconCheckReceiver.iconResetBlocked = true;
            Context context = (Context) application;
            AppIconCheckReceiver.cancelIconReset(context);
            SharedPreferences prefs = PrefsHelper.getPreferences(application);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    long millis = AppUtils.getCurrentTimeMillis();
                    editor.putLong("pref_last_open_time", millis);
                    editor.apply();
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int decremented = startedActivityCount - 1;
        // Clamping keeps an unmatched stop from driving the count negative.
        int count = Math.max(0, decremented);
        startedActivityCount = count;
        if (count == 0) {
            // A configuration change restarts the activity at once, so the background steps are
            // skipped.
            if (!activity.isChangingConfigurations()) {
                AppIconCheckReceiver.iconResetBlocked = false;
                Context context = (Context) application;
                AppIconCheckReceiver.cancelIconReset(context);

                // checks whether any alternative launcher alias is enabled
                boolean anyEnabled = false;
                // The loop checks v = 2, 3 and 4.
                int v = 2;
                while (true) {
                    if (v > 4) {
                        break;
                    }
                    try {
                        String className = "com.norvotix.SplashV" + v;
                        ComponentName componentName = new ComponentName(context, className);
                        int state = context.getPackageManager().getComponentEnabledSetting(componentName);
                        // 1 is COMPONENT_ENABLED_STATE_ENABLED. The default state (0) does not
                        // count as enabled.
                        if (state == 1) {
                            anyEnabled = true;
                        }
                        v++;
                    } catch (RuntimeException ex) {
                        // A RuntimeException ends the callback with nothing scheduled, after the
                        // blocked flag was already cleared and any pending reset cancelled.
                        return;
                    }
                }

                if (anyEnabled) {
                    long resetDelay = 30000L;
                    // The deadline is stored so the alarm below uses the same time.
                    AppIconCheckReceiver.nextResetTime = SystemClock.elapsedRealtime() + resetDelay;

                    ResetRunnable2 resetRunnable2 = new ResetRunnable2(context, (byte) 9);
                    AppIconCheckReceiver.pendingReset = resetRunnable2;

                    AppIconCheckReceiver.mainHandler.postDelayed(resetRunnable2, resetDelay);

                    Intent alarmIntent = new Intent(context, AppIconCheckReceiver.class)
                            .setAction("com.norvotix.BACKGROUND_ICON_RESET");
                    AppIconCheckReceiver.scheduleAlarm(
                            context,
                            alarmIntent,
                            1,
                            2,
                            AppIconCheckReceiver.nextResetTime
                    );
                }
            }
        }
    }

    public AppLifecycleObserver(com.norvotix.activities.Application app) {
        super();
        this.application = app;
    }

}
