// Stand-in for a renamed library class that DownloadWaitFragment uses.
package unnamed;

public class ResourceCheckRunnable {
    public ResourceCheckRunnable(DownloadWaitFragment p0, byte p1) {
    }
}
