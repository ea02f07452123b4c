// Stand-in for the download library's client of one download as LayerFactory's dispatcher makes it: the task, its
// info and its store, as any DownloadClient.
package unnamed;

public class LayerClient extends DownloadClient {
    public LayerClient(DownloadTask task, DownloadInfo info, DownloadStore store) {
        super(task, info, store);
    }
}
