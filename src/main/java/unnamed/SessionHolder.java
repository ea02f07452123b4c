/*
 * Holds a single PlayerCallback, set once in the constructor.
 */
package unnamed;

public final class SessionHolder {
    public final PlayerCallback callback;

    public SessionHolder(PlayerCallback playerCallback) {
        this.callback = playerCallback;
    }
}
