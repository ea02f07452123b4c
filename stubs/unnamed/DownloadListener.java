// Stand-in for DownloadListener (renamed library class).
package unnamed;

public interface DownloadListener {
}
