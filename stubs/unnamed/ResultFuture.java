// Stand-in for a renamed library class that DelayedSetupRunnable, FutureResumer use.
package unnamed;

public class ResultFuture {
    public Object get() {
        return null;
    }

    public void set(ResultFuture p0) {
    }
}
