// Stand-in for a renamed library listener registration: the listener, the object it wraps, and whether it still delivers.
package unnamed;

public class ListenerState {
    public Object listener;
    public Object wrapped;
    public boolean active = true;
}
