// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class NotificationToggleAction {
    public NotificationToggleAction(TutorialViewHolder p0, byte p1) {
    }
}
