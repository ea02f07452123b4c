/*
 * Lets a caller make its PlayerCallback's event queue dispatch code 2.
 */
package unnamed;

public final class GroupNotifier {
    public final PlayerCallback owner;

    public GroupNotifier(PlayerCallback playerCallback) {
        this.owner = playerCallback;
    }

    public final void notifyUpdate() {
        owner.events.dispatch(2);
    }
}
