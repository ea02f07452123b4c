// Stand-in for androidx.concurrent's CallbackToFutureAdapter: a future that the given resolver completes.
package unnamed;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static LessonResult getFuture(ShutdownResolver resolver) {
        ResolvingFuture future = new ResolvingFuture();
        resolver.attachCompleter(future);
        return future;
    }
}
