// Stand-in for the download library's client of one download: the task, its info and the store that keeps it.
package unnamed;

public class DownloadClient {
    public final DownloadTask task;
    public final DownloadInfo info;
    public final DownloadStore store;

    public DownloadClient(DownloadTask task, DownloadInfo info, DownloadStore store) {
        this.task = task;
        this.info = info;
        this.store = store;
    }
}
