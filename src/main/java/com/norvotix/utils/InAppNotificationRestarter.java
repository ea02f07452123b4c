/*
 * Restarts InAppNotificationService when a broadcast arrives, but only while this process is
 * foreground or visible. The fromBroadcast extra makes the service start its work without its
 * usual delay.
 */
package com.norvotix.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger7;

public class InAppNotificationRestarter extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {
        try {
            ActivityManager.RunningAppProcessInfo processStatus = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processStatus);
            int importance = processStatus.importance;
            boolean result = importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;

            // When the process is in the background the broadcast is ignored and no start is
            // attempted.
            if (!result) return;

            Intent launchService = new Intent(context, InAppNotificationService.class);
            launchService.putExtra("fromBroadcast", true);
            context.startService(launchService);

        } catch (Exception e) {
            Logger7.getInstance().logException(e);
        }
    }
}
