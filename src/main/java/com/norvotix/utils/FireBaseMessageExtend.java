/*
 * Handles push messages and token refreshes from the messaging service. onMessageReceived shows a
 * Promotions notification only when notifications are enabled, the message has a notification
 * part, and the current user has not turned the Promotions channel off. Data entries can redirect
 * the tap or suppress the notification. onNewToken stores the new token and passes it to the
 * Fenbelor SDK unless the app is in separate mode.
 */
package com.norvotix.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.norvotix.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import unnamed.RemoteMessage;

import io.fenbelor.sdk.FenbelorJava;

import java.util.Map;

import unnamed.AlertNotificationBuilder;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.MultiTypeHolder4;
import unnamed.NotificationBuilder;
import unnamed.SubscriptionManager;

public class FireBaseMessageExtend extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages carrying this key are dropped without any notification.
        if(remoteMessage.getData().containsKey("lr-uninstall-tracking")){
            return;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) return;
        if(!notificationManager.areNotificationsEnabled()) return;

        if(remoteMessage.getNotification() != null) {
            SharedPreferences preferences = getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
            String username = AppPreferences.getCurrentUserDb(this);

            // The Promotions setting is stored per user and counts as on when it has never been
            // set.
            if(preferences != null && preferences.getBoolean("channel_state_" + username + "_Promotions", true)) {
                String messageTitle;
                String messageBody;
                Intent actionIntent = null;
                boolean result = true;

                if (!remoteMessage.getData().isEmpty()) {
                    Map<String, String> map = remoteMessage.getData();

                    // Each key is handled on its own, so a message with both keys can set a tap
                    // URL and still be suppressed.
                    for (String key : map.keySet()) {
                        switch (key) {
                            case "offer": {
                                // An offer is shown only to users with an active subscription for
                                // the current course. Otherwise result becomes false and the whole
                                // notification is dropped.
                                if (SubscriptionManager.getInstance(this).isActiveForCourse(AppUtils.getCurrentCourseCode(this))) {
                                    AppPreferences.setFirebaseMessageActionUrl(this, "https://www.language-app.example/?" + key + "=" + map.get(key));
                                } else {
                                    result = false;
                                }
                                break;
                            }
                            case "url":
                                // Tapping opens the given URL. The new-task flag is needed because
                                // the intent is launched outside an activity.
                                actionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(map.get(key))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            default:
                                break;
                        }
                    }
                }

                if(result) {
                    if (actionIntent == null) {
                        actionIntent = new Intent(this, SplashActivity.class);
                        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }

                    // FLAG_ONE_SHOT lets the tap intent be used only once.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, actionIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                    // A missing title or body becomes an empty string so the builder always gets
                    // text.
                    messageTitle = remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : "";
                    messageBody = remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "";

                    NotificationBuilder builder = new AlertNotificationBuilder(this, "Promotions", messageTitle, messageBody);
                    builder.setAutoCancel(true);
                    builder.priority = Notification.PRIORITY_DEFAULT;
                    builder.contentIntent = pendingIntent;

                    // Notification id 0 is fixed, so each promotion replaces the previous one.
                    if (notificationManager.areNotificationsEnabled())
                        notificationManager.notify(0, builder.build());
                }
            }
        }
    }

    @Override
    public void onNewToken(String firebaseToken) {
        SharedPreferences preferences = AppPreferences.getPreferences(this);
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();

            if(editor != null) {
                editor.putString("firebase_message_token", firebaseToken);
                editor.apply();
            }
        }

        new MultiTypeHolder4(this, (byte) 5);

        // In separate mode the token is only stored and is not passed to the SDK.
        if (!AppUtils.isSeparateMode(this)) {
            FenbelorJava fenbelor = FenbelorJava.getInstance();
            fenbelor.setPushToken(firebaseToken);
        }
    }

}
