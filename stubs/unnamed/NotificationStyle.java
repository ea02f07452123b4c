// Stand-in for the support library's NotificationCompat styles, under the name the reminder uses.
package unnamed;

public class NotificationStyle extends BigTextNotificationStyle {
    public NotificationStyle(byte kind, boolean unused) {
        super(kind, unused);
    }
}
