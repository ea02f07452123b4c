/*
 * Declares remote and local record sources, each returning a ChainResult.
 */
package unnamed;

public interface SyncSource {
    ChainResult getRemoteRecords();
    ChainResult getLocalRecords();
}
