// Stand-in for the push SDK's message receiver. No push server: a message arrives as a broadcast (extras "title",
// "alert" and "custom", a JSON object whose "a" holds the additional data). The handler that the manifest names
// (meta-data com.onesignal.NotificationServiceExtension) sees it first; unless it prevents it, it is shown.
package pushnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject data = null;
        try {
            String custom = intent.getStringExtra("custom");
            data = custom == null ? null : new JSONObject(custom).optJSONObject("a");
        } catch (JSONException ignored) {
        }
        PushNotification notification = new PushNotification(intent.getStringExtra("title"), intent.getStringExtra("alert"), data);
        NotificationEvent event = new NotificationEvent(context, notification);
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String handler = meta == null ? null : meta.getString("com.onesignal.NotificationServiceExtension");
            if (handler != null) {
                ((NotificationReceiver) Class.forName(handler).getDeclaredConstructor().newInstance()).onNotificationReceived(event);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (event.prevented) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        int icon = context.getApplicationInfo().icon;
        manager.notify((int) System.currentTimeMillis(), new Notification.Builder(context, "push")
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon).setContentTitle(notification.title)
                .setContentText(notification.body).setAutoCancel(true).build());
    }
}
