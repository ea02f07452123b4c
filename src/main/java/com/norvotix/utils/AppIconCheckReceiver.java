/*
 * Picks which of four launcher splash components is enabled, based on how long ago the app was
 * last opened, and re-checks once a day. On a plain broadcast, onReceive reads the last open time,
 * maps it to a variant, applies it and reschedules itself. A broadcast carrying the reset action
 * instead restores variant 1 and clears any pending reset. The static state is shared by every
 * call in the process: a block flag and a time, on the elapsedRealtime clock, before which no icon
 * change is applied.
 */
package com.norvotix.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ResetRunnable2;

public class AppIconCheckReceiver extends BroadcastReceiver {

    private static final String ACTION_BACKGROUND_ICON_RESET = "com.norvotix.BACKGROUND_ICON_RESET";
    /**
     * Runs pendingReset on the main thread; cancelIconReset removes it from this handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ResetRunnable2 pendingReset = null;
    /**
     * Measured on the elapsedRealtime clock; applyIconState changes nothing before this time.
     */
    public static long nextResetTime;
    public static boolean iconResetBlocked = false;

    /**
     * Clears both the in-process pending reset and the reset alarm, and sets nextResetTime to 0 so
     * no time gate remains.
     */
    public static void cancelIconReset(Context context) {
        if (pendingReset != null) {
            mainHandler.removeCallbacks(pendingReset);
        }

        pendingReset = null;
        nextResetTime = 0L;

        try {
            Intent resetIntent = new Intent(context, AppIconCheckReceiver.class)
                    .setAction(ACTION_BACKGROUND_ICON_RESET);

            // FLAG_NO_CREATE returns null when no matching alarm exists, so nothing is created
            // just to be cancelled. Request code 1 and the action keep it apart from the daily
            // check, which uses code 0.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, resetIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (pendingIntent != null && alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }

        } catch (RuntimeException ignored) {
        }

    }

    /**
     * Enables exactly one splash component and disables the other three. An unknown variant falls
     * to the default case and enables SplashV1.
     */
    public static void applyIconState(Context context, int iconVariant) {
        if (iconResetBlocked) return;
        if (SystemClock.elapsedRealtime() < nextResetTime) return;

        PackageManager packageManager = context.getPackageManager();
        // Skipped on devices that report the ARC system features.
        if(packageManager.hasSystemFeature("org.chromium.arc") || packageManager.hasSystemFeature("org.chromium.arc.device_management")) return;

        ComponentName splashV1 = new ComponentName(context, "com.norvotix.SplashV1");
        ComponentName splashV2 = new ComponentName(context, "com.norvotix.SplashV2");
        ComponentName splashV3 = new ComponentName(context, "com.norvotix.SplashV3");
        ComponentName splashV4 = new ComponentName(context, "com.norvotix.SplashV4");

        try {
            // DONT_KILL_APP keeps the running process alive while components are switched. Any
            // failure is swallowed, which can leave a partial switch.
            switch (iconVariant) {
                case 2:
                    packageManager.setComponentEnabledSetting(splashV2, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV3, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV4, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    break;
                case 3:
                    packageManager.setComponentEnabledSetting(splashV3, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV2, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV4, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    break;
                case 4:
                    packageManager.setComponentEnabledSetting(splashV4, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV2, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV3, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    break;
                default:
                    packageManager.setComponentEnabledSetting(splashV1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV2, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV3, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(splashV4, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Tries an exact alarm first and falls back to an inexact one. Every failure is swallowed, so
     * the caller never learns whether an alarm was set.
     */
    public static void scheduleAlarm(Context context, Intent alarmIntent, int requestCode, int alarmType, long triggerAt) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) return;

            // FLAG_UPDATE_CURRENT with the same request code and intent replaces the earlier
            // alarm, so only one daily check is pending.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Exact alarms are tried only from Android 12 (S) on, and only when the system grants
            // them. A SecurityException drops through to the inexact call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {

                try {

                    alarmManager.setExactAndAllowWhileIdle(alarmType, triggerAt, pendingIntent);
                    return;
                } catch (SecurityException ex) {

                }
            }

            alarmManager.setAndAllowWhileIdle(alarmType, triggerAt, pendingIntent);
        } catch (Exception exception) {

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_BACKGROUND_ICON_RESET.equals(intent.getAction())) {
            if (!iconResetBlocked && SystemClock.elapsedRealtime() >= nextResetTime) {
                cancelIconReset(context);
                applyIconState(context, 1);
            }
            return;
        }

        SharedPreferences preferences = AppPreferences.getPreferences(context);
        long nowTime = AppUtils.getCurrentTimeMillis();
        // With no stored open time the default is now, so inactivity is 0 and variant 1 applies.
        long lastOpenTime = preferences.getLong("pref_last_open_time", nowTime);
        long inactiveMs = nowTime - lastOpenTime;

        int iconState;
        // Thresholds are in whole days of 86,400,000 ms. Example: 20 days fails the 61- and 29-day
        // checks but passes 15, giving variant 2.
        if (inactiveMs >= 61L * 86400000L) iconState = 4;
        else if (inactiveMs >= 29L * 86400000L) iconState = 3;
        else if (inactiveMs >= 15L * 86400000L) iconState = 2;
        else iconState = 1;

        applyIconState(context, iconState);

        // Uses the wall clock, because RTC_WAKEUP alarms are set in wall-clock time.
        long nextCheck = System.currentTimeMillis() + 1 * 86400000L;
        scheduleAlarm(context, new Intent(context, AppIconCheckReceiver.class), 0, AlarmManager.RTC_WAKEUP, nextCheck);
    }
}
