package unnamed;

/** Kind 1: a favourites search has finished on its worker thread: the search screen shows what it found. */
public final class FavoritesUiRunnable implements Runnable {
    public final BackgroundWorker worker;
    public final byte kind;

    public FavoritesUiRunnable(BackgroundWorker worker, byte kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FavoritesFragment) worker.secondValue).showResults();
    }
}
