// Stand-in for the renamed library class DownloadEngine, with the members that its callers use.
package unnamed;

public final class DownloadEngine {
}
