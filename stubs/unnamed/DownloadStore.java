// Stand-in for DownloadStore (renamed library class).
package unnamed;

public interface DownloadStore {
}
