// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class NotificationCheckListener {
    public NotificationCheckListener(MultiTypeAdapter2 p0, NotificationItem p1, byte p2) {
    }
}
