// Stand-in for the renamed library class ListenerWrapper2, with the members that its callers use: a listener that
// forwards to the screen it was made for.
package unnamed;

public class ListenerWrapper2 {
    public Object owner;

    public ListenerWrapper2(Object owner) {
        this.owner = owner;
    }
}
