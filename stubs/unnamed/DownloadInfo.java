// Stand-in for DownloadInfo (renamed library class).
package unnamed;

public class DownloadInfo {
}
