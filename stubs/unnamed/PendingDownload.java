// Stand-in for PendingDownload (renamed library class).
package unnamed;

public class PendingDownload {
}
