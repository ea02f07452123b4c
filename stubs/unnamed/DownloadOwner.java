// Stand-in for the renamed owner of a file download, which the download listener adapter holds; nothing here calls it.
package unnamed;

public class DownloadOwner {
}
