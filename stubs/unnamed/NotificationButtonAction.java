// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class NotificationButtonAction {
    public NotificationButtonAction(byte p0, MultiTypeAdapter2 p1, NotificationItem p2, TutorialViewHolder p3, boolean p4) {
    }
}
