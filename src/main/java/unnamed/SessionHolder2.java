package unnamed;

/**
 * Ties a Session to an open-or-closed flag and an observer list; starts open with no observers.
 */
public final class SessionHolder2 {
    public boolean closed = false;
    public final ObserverList listeners = new ObserverList();
    public final Session owner;

    public SessionHolder2(Session session) {
        this.owner = session;
    }
}
