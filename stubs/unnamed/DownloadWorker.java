// Stand-in for a renamed Play services / Firebase internal (DownloadWorker); only the members the code calls.
package unnamed;

public class DownloadWorker {
}
