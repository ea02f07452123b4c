/*
 * Handles the close action from a notification button. It logs a dismissal event, reschedules a
 * follow-up alarm for most notification types, and cancels the notification whose id the intent
 * carries. Intents without an action are only logged.
 */
package com.norvotix.utils.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppRatingHelper;
import unnamed.AppUtils;
import unnamed.Logger7;

public class ButtonsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }
        // Logs whether the intent has an action.
        Logger7.getInstance().e("vooienrvlev", " " + (intent != null && intent.getAction() != null));

        if (intent != null && intent.getAction() != null) {
            String mType = intent.getStringExtra("type");
            // -1 marks a missing id and turns off the analytics and rescheduling below.
            int mID = intent.getIntExtra("id", -1);
            int notificationId = intent.getIntExtra("notificationID", 0);

            if (intent.getAction().equalsIgnoreCase("close_notification")) {

                // Analytics and rescheduling need both a type and an id. The cancel further down
                // runs either way.
                if (mType != null && mID != -1) {
                    AppRatingHelper.logAnalyticsEvent(context, "appnotification_dismiss", mType + "_" + mID, mType.toLowerCase());

                    // COMPLETEDAILY notifications are not rescheduled. Other types get a new alarm
                    // for the current course that opens the dashboard, at a time computed from the
                    // course, id and type.
                    if (!mType.equalsIgnoreCase("COMPLETEDAILY")) {
                        int courseCode = AppUtils.getCurrentCourseCode(context);
                        AppRatingHelper.scheduleAlarm(context, mType, courseCode, mID,
                                "open_dashboard", AppRatingHelper.computeTriggerTime(courseCode, mID, 3, context, mType));
                    }
                }

                Logger7.getInstance().e("vooienrvlev", "close notificationId: " + notificationId);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // notificationID defaults to 0 when missing, in which case id 0 is cancelled.
                if (notificationManager != null)
                    notificationManager.cancel(notificationId);
            }
        }
    }
}
