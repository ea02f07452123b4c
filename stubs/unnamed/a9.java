// Stand-in for a renamed worker thread: it runs its helper's follow-up work for a position off the main thread; the
// work itself is not known here, so it only records that it ran.
package unnamed;

public class a9 extends Thread {
    public final qu4 helper;
    public final int position;
    public final int count;
    public final m13 host;
    public volatile boolean done;

    public a9(qu4 helper, int position, int count, m13 host) {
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
