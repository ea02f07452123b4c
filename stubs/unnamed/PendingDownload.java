// Stand-in for the download store's pending id (renamed): an id handed out to a task before its record exists.
package unnamed;

public final class PendingDownload extends PendingEntry {
    public PendingDownload(int id, DownloadTask task) {
        super(id, task);
    }
}
