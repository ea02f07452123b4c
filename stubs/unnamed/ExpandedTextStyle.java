// Stand-in for the support library's NotificationCompat big-text style, under the name the trial reminder uses.
package unnamed;

public class ExpandedTextStyle extends BigTextNotificationStyle {
    public ExpandedTextStyle(byte kind) {
        super(kind);
    }
}
