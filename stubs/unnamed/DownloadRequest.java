// Stand-in for DownloadRequest (renamed library class).
package unnamed;

public class DownloadRequest {
}
