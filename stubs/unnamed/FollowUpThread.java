// Stand-in for a renamed worker thread: it runs its helper's follow-up work for a position off the main thread; the
// work itself is not known here, so it only records that it ran.
package unnamed;

public class FollowUpThread extends Thread {
    public final FollowUpWork helper;
    public final int position;
    public final int count;
    public final HostActivity host;
    public volatile boolean done;

    public FollowUpThread(FollowUpWork helper, int position, int count, HostActivity host) {
        this.helper = helper;
        this.position = position;
        this.count = count;
        this.host = host;
    }

    @Override
    public void run() {
        done = true;
    }
}
