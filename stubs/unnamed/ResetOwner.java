// Stand-in for the renamed owner of a reset and a retry: its pending callbacks, its attempt tracker, and refresh.
package unnamed;

public abstract class ResetOwner {
    public static class Tracker {
        public int count;

        public boolean hasPending() {
            return count > 0;
        }
    }

    public Runnable resetCallback;
    public Runnable retryCallback;
    public final Tracker tracker = new Tracker();

    public abstract void refresh();
}
