// Stand-in for the download library's task listener interface (renamed): the callbacks of one task's lifecycle.
package unnamed;

import java.util.Map;

public interface TaskListener {
    void onTaskStart(DownloadRequest task);

    void onTrialConnected(DownloadRequest task, Map requestHeaders);

    void onConnected(DownloadRequest task, DownloadInfo info);

    void onConnectedRetry(DownloadRequest task, DownloadInfo info, int cause);

    void onTaskResume(DownloadRequest task, int blockIndex, Map requestHeaders);

    void onTaskBlockResume(DownloadRequest task, int blockIndex, int responseCode, Map responseHeaders);

    void onHeaders(DownloadRequest task, int blockIndex, Map responseHeaders);

    void onFetchStart(DownloadRequest task, int blockIndex, long contentLength);

    void onProgressAdded(DownloadRequest task, int blockIndex, long increaseBytes);

    void onBlockProgress(DownloadRequest task, int blockIndex, long contentLength);

    void onTaskError(DownloadRequest task, int endCause, Exception realCause);

    // The task's progress as its download info now stands (posted on the callback thread); a listener may ignore it.
    default void onProgress(DownloadRequest task, DownloadInfo info) {
    }
}
