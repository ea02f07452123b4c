// Stand-in for DownloadTask (renamed library class).
package unnamed;

public class DownloadTask {
}
