// Stand-in for Firebase In-App Messaging's dismiss type (how a message was dismissed).
package unnamed;

public class DismissEvent {
    public final int type;

    public DismissEvent(int type) {
        this.type = type;
    }
}
