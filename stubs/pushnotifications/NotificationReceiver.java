// Stand-in for the push SDK's notification handler type: the app's handler, named in the manifest's meta-data,
// sees each push before it is shown.
package pushnotifications;

public interface NotificationReceiver {
    void onNotificationReceived(NotificationEvent event);
}
