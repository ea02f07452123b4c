package unnamed;

/** Told when a favourites sync task has finished. */
public interface TaskCallback2 {
    void onSyncFinished();
}
