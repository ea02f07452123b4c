// Stand-in for Play services' availability check (GoogleApiAvailabilityLight): this build has no Play services, so
// every client gets "service missing" (1), whatever version it needs.
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
    public static final int SERVICE_MISSING = 1;

    private ApiAvailability() {
    }

    public int c(Context context, int minApkVersion) {
        return SERVICE_MISSING;
    }

    // Where the user can get Play services for a missing (1), outdated (2), disabled (3) or invalid (9) one:
    // its page in the Play Store; null for other statuses.
    public Intent getResolutionIntent(int status, Context context, String tag) {
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")).setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    // Tells the user that Play services is needed; a tap opens the resolution.
    public void showNotification(Context context, int status, PendingIntent resolution) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability", "Google Play services",
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, "com.google.android.gms.availability")
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText("This app needs Google Play services (status " + status + ").")
                .setContentIntent(resolution)
                .setAutoCancel(true)
                .build();
        manager.notify(39789, notification);
    }
}
