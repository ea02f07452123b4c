// Stand-in for a renamed library class that DownloadWaitFragment uses.
package unnamed;

public class ResourceCheckRunnable implements Runnable {
    public ResourceCheckRunnable(DownloadWaitFragment p0, byte p1) {
    }

    @Override
    public void run() {
    }
}
