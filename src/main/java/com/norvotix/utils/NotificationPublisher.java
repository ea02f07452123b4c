/*
 * Posts a Notification carried in the broadcast under the id from its extras, but only when the
 * app's notifications are enabled. Ids 111 and 500 are first gated on subscription checks.
 */
package com.norvotix.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppUtils;
import unnamed.SubscriptionManager;

public class NotificationPublisher extends BroadcastReceiver {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = intent.getParcelableExtra("notification");
        // A missing id defaults to 0.
        int id = intent.getIntExtra("notification-id", DEFAULT_REQUEST_CODE);

        boolean active = true;

        // Id 111 shows only when the current course is not active and the best offer for the named
        // purchase is purchased. If a check throws, active stays true and the notification is
        // shown.
        if (id == 111) {
            try {
                boolean subscribed = false;
                if (!SubscriptionManager.getInstance(context).isActiveForCourse(AppUtils.getCurrentCourseCode(context))
                        && SubscriptionManager.getInstance(context).getPurchase("com.fel.all.subscription").details.findBestOffer().isPurchased()) {
                    subscribed = true;
                }
                active = subscribed;
            } catch (Exception ignored) {
            }
        }

        // Id 500 shows only while the current course is active. If the check throws, the
        // notification is likewise still shown.
        if (id == 500) {
            try {
                active = SubscriptionManager.getInstance(context).isActiveForCourse(AppUtils.getCurrentCourseCode(context));
            } catch (Exception ignored) {

            }
        }

        if (active && notificationManager != null && notificationManager.areNotificationsEnabled()) {
            // Posting with an id that is already in use replaces the notification posted under it.
            notificationManager.notify(id, notification);
        }
    }
}
