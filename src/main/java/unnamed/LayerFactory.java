/*
 * Factory whose createClient returns a new LayerClient built from the given task, info and store.
 */
package unnamed;

public final class LayerFactory extends CallbackDispatcher {
	@Override
	public DownloadClient createClient(DownloadTask task, DownloadInfo info, DownloadStore store) {
		return new LayerClient(task, info, store);
	}
}
