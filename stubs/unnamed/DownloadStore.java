// Stand-in for the download library's breakpoint store interface (renamed). Its two stores name the same
// operations differently (the SQLite-backed DelegatingBreakpointStore and the in-memory DownloadInfoStore),
// so each operation is declared under both names, each defaulting to the other: a store overrides one of them.
package unnamed;

public interface DownloadStore {
    DownloadInfo get(int id);

    void remove(int id);

    /** A task starts. */
    default void onTaskStart(int id) {
        onIdle(id);
    }

    default void onIdle(int id) {
        onTaskStart(id);
    }

    /** A task ended with an end code (1 completed, 2 error, ...). */
    default void onTaskFinished(int id, int endCode, Exception exception) {
        onError(id, endCode, exception);
    }

    default void onError(int id, int endCode, Exception exception) {
        onTaskFinished(id, endCode, exception);
    }

    /** Marks a task's file as being written; true if it was not marked yet. */
    default boolean isPersisted(int id) {
        return markActive(id);
    }

    default boolean markActive(int id) {
        return isPersisted(id);
    }

    /** Clears a task's being-written mark; true if it was marked. */
    default boolean hasCompleted(int id) {
        return deactivate(id);
    }

    default boolean deactivate(int id) {
        return hasCompleted(id);
    }

    /** Whether a task's file is being written. */
    default boolean isFileDirty(int id) {
        return isActive(id);
    }

    default boolean isActive(int id) {
        return isFileDirty(id);
    }

    /** Whether the store keeps its records in memory only. */
    default boolean isOnlyMemory() {
        return isPersistent();
    }

    default boolean isPersistent() {
        return isOnlyMemory();
    }

    /** Creates and keeps the record of a task. */
    default DownloadInfo findRecord(DownloadTask task) throws StoreException {
        return createInfo(task);
    }

    default DownloadInfo createInfo(DownloadTask task) throws StoreException {
        return findRecord(task);
    }

    /** The id of a task: the id of a record for the same file, or a new one. */
    default int findOrCreateId(DownloadTask task) {
        return allocateIdFor(task);
    }

    default int allocateIdFor(DownloadTask task) {
        return findOrCreateId(task);
    }

    /** Another record for the same file as the task, other than the one given. */
    default DownloadInfo findAnotherRecord(DownloadTask task, DownloadInfo ignored) {
        return findDuplicate(task, ignored);
    }

    default DownloadInfo findDuplicate(DownloadTask task, DownloadInfo ignored) {
        return findAnotherRecord(task, ignored);
    }

    /** Bytes of a block written to the file. */
    default void updateBlockProgress(DownloadInfo info, int blockIndex, long bytes) throws StoreException {
        addProgress(info, blockIndex, bytes);
    }

    default void addProgress(DownloadInfo info, int blockIndex, long bytes) throws StoreException {
        updateBlockProgress(info, blockIndex, bytes);
    }

    /** Replaces a record; false if the store has none with its id. */
    default boolean updateBreakpoint(DownloadInfo info) throws StoreException {
        return updateInfo(info);
    }

    default boolean updateInfo(DownloadInfo info) throws StoreException {
        return updateBreakpoint(info);
    }

    /** The file name given earlier for a url's key, if any. */
    default String findAnotherInfoFromPath(String key) {
        return getKeyName(key);
    }

    default String getKeyName(String key) {
        return findAnotherInfoFromPath(key);
    }
}
