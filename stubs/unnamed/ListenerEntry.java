// Stand-in for a registered listener of a session controller, attached again after the session restarts.
package unnamed;

public class ListenerEntry {
    public Object listener;
    public boolean attached;
    // The session that registered it.
    public Object owner;
}
