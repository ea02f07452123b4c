// Stand-in for ExoPlayer's network type observer: the network type it saw last (0 unknown).
package unnamed;

public class NetworkTypeSource {
    public int networkType;

    public int getNetworkType() {
        return networkType;
    }
}
