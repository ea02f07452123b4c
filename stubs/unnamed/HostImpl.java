// Stand-in for the media player's renamed media source list: the listener that its sources' load events go to.
package unnamed;

public class HostImpl {
    public Object listener;
}
