// Stand-in for a listener registration key of a session controller (its id).
package unnamed;

public class ListenerKey {
    public Object id;
}
