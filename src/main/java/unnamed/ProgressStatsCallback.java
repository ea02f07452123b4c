package unnamed;

/** Told when the progress statistics task has finished and started its syncs. */
public interface ProgressStatsCallback {
    void onFinished();
}
