// Stand-in for the media player's renamed forwarding event listener of one media source: the source list that owns it.
package unnamed;

public class HostHolder {
    public HostImpl owner;
}
