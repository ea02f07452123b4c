/*
 * Handles a click on a subscription promotion screen. When the fragment has a chosen index, it
 * schedules a local promotion notification that many days ahead, delivered through an exact alarm
 * to the NotificationPublisher receiver. It then always moves on to the next subscription
 * fragment, passing along the fragment's product list. Any exception while scheduling is
 * swallowed, so navigation still happens.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.norvotix.utils.NotificationPublisher;

import java.util.Calendar;
import java.util.Iterator;

public final class PromotionClickListener implements ClickListener3, ClickHandler {
    public final VideoAdsSubscriptionFragment3 fragment;
    public PromotionClickListener(final VideoAdsSubscriptionFragment3 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
        // -1 means no index was chosen, so nothing is scheduled.
        if (this.fragment.lastIndex != -1) {
            final BaseActivity activity = this.fragment.getActivity();
            final int index = this.fragment.lastIndex;
            // Below API 33 there is no runtime notification permission, so the check is skipped;
            // from 33 on, nothing is scheduled while notifications are disabled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || new NotificationPermission(activity).notificationManager.areNotificationsEnabled()) {
                try {
                    final NotificationManager notificationManager = (NotificationManager)activity.getSystemService("notification");
                    // The Promotions channel is created only when no existing channel has that id,
                    // so repeated clicks reuse it.
                    final Iterator<NotificationChannel> iterator = notificationManager.getNotificationChannels().iterator();
                    boolean channelExists = false;
                    while (iterator.hasNext()) {
                        if (iterator.next().getId().equals("Promotions")) {
                            channelExists = true;
                            break;
                        }
                    }
                    if (!channelExists) {
                        notificationManager.createNotificationChannel(new NotificationChannel("Promotions", activity.getResources().getString(R.string.more_menu_channel_promotions_t), NotificationManager.IMPORTANCE_DEFAULT));
                    }
                    final NotificationBuilder notificationBuilder = new AlertNotificationBuilder(activity, "Promotions", activity.getString(R.string.video_ads_21), activity.getString(R.string.video_ads_22));
                    // Auto-cancel removes the notification when the user taps it.
                    notificationBuilder.setAutoCancel(true);
                    final Intent intent = new Intent(activity, SplashActivity.class);
                    final int requestCode = NotificationPublisher.DEFAULT_REQUEST_CODE;
                    intent.putExtra("notification-id", 500);
                    // Tapping the notification starts the splash screen in a fresh task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Request code 500 is shared by both pending intents and matches the
                    // notification id.
                    notificationBuilder.contentIntent = PendingIntent.getActivity(activity, 500, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // Built now and stored as an extra on the broadcast intent below.
                    final Notification build = notificationBuilder.build();

                    Calendar calendarNow = AppUtils.getCalendarNow();
                    calendarNow.setTimeInMillis(AppUtils.getCurrentTimeMillis());
                    // Index 3 fires three days from now at the current time of day.
                    calendarNow.add(Calendar.DATE, index);

                    final Intent intent2 = new Intent(activity, NotificationPublisher.class);
                    intent2.putExtra("notification-id", 500);
                    intent2.putExtra("notification", build);
                    // FLAG_CANCEL_CURRENT cancels any earlier broadcast with request code 500
                    // before creating this one, so a later click replaces a pending reminder
                    // rather than adding a second.
                    final PendingIntent broadcast = PendingIntent.getBroadcast(activity, 500, intent2, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    final AlarmManager alarmManager = (AlarmManager)activity.getSystemService("alarm");
                    final boolean canScheduleExactAlarms = AppUtils.canScheduleExactAlarms(activity);
                    // Without exact-alarm permission or an alarm service, no alarm is set, and
                    // there is no fallback.
                    if (alarmManager != null && canScheduleExactAlarms) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calendarNow.getTimeInMillis(), broadcast);
                    }
                }
                catch (Exception ex) {}
            }
        }
        // Runs whether or not a notification was scheduled.
        final VideoAdsSubscriptionFragment4 nextFragment = new VideoAdsSubscriptionFragment4();
        nextFragment.subscriptions = this.fragment.productList;
        this.fragment.showFragment(nextFragment, true);
    }
}
