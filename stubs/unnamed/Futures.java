// Stand-in for the futures utility: the already completed future (with no value) of a shutdown that had nothing to do.
package unnamed;

public final class Futures {
    public static final LessonResult NOT_STARTED = completed();

    private Futures() {
    }

    private static LessonResult completed() {
        ResolvingFuture future = new ResolvingFuture();
        future.set(null);
        return future;
    }
}
