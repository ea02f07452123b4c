// Stand-in for the renamed library class SelectDispatcher, with the members that its callers use.
package unnamed;

public class SelectDispatcher {
    // The select's context, passed on when a registration's slot is cancelled.
    public Object state;
}
