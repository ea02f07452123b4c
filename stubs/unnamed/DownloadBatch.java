// Stand-in for DownloadBatch (renamed library class).
package unnamed;

public class DownloadBatch {
}
