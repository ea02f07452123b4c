// Stand-in for DownloadRequestBuilder (renamed library class).
package unnamed;

public class DownloadRequestBuilder {
}
