// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class RatingTask implements Runnable {
    public RatingTask(TagAdapter p0, int p1, byte p2) {
    }

    @Override
    public void run() {
    }
}
