package unnamed;

/** Hears a progress sync or transfer: its start, each synced or transferred item, and its end. */
public interface ProgressListener {
    // The favourites screen (FavoriteBaseFragment) is one: the games choice's Save loads its games (DismissListener 24).
    default void setToolbarState(int p0) {
    }

    default void refreshAddButton() {
    }

    default void loadFavoriteItems(int p0, PatternScan p1) {
    }

    default void onSyncStarted() {
    }

    default void onSyncFinished(int p0, int p1) {
    }

    default void onProgressSynced(int p0) {
    }

    default void onProgress(int p0, int p1) {
    }

    // A cloud progress sync of one course and mode ended; syncing tells whether any sync is still running.
    default void onProgress(int languageId, int mode, boolean syncing) {
    }

    // The cloud progress of one mode was stored.
    default void onComplete(int mode) {
    }

    default void onTransferStateChanged() {
    }

    default void onItemProgress(int id, int typeId) {
    }

    default void onItemTransferred(int id, int typeId, boolean sync) {
    }

    default void onTransferFinished(int resultCode) {
    }
}
