// Stand-in for a renamed location listener holder of the play services with a kind; the location manager's updates
// go to its listener.
package unnamed;

public class LocationCallbackHolder {
    public final byte kind;
    public Object listener;

    public LocationCallbackHolder(byte kind) {
        this.kind = kind;
    }
}
