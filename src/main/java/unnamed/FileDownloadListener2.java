/*
 * Reacts to one download task's lifecycle for a slice of a list. On prepare it hands the task to a
 * new DownloadBatch, together with this listener and the slice. On finish it only clears the
 * loading flag. On failure or warning it also clears loading and tells the downloader's callback
 * target to insert the item range, and a failure is also recorded through Logger7.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class FileDownloadListener2 extends TaskListenerAdapter {
    public final ResourceDownloader downloader;
    public final DownloadListener listener;
    public final int positionStart;
    public final int itemCount;
    public final byte type;

    public FileDownloadListener2(ResourceDownloader resourceDownloader, DownloadListener listener, int type, int positionStart, int itemCount) {
        this.downloader = resourceDownloader;
        this.listener = listener;
        // The int type is narrowed to a byte, so values outside -128 to 127 wrap.
        this.type = (byte) type;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final void onFailure(Exception e) {
        DownloadListener listener = this.listener;
        if (listener != null) {
            listener.setLoading(false);
        }
        // Both the callback and its target are checked for null, so the range update is skipped
        // when nothing is attached.
        TaggedDelegate2 taggedDelegate2 = this.downloader.downloadCallback;
        if (taggedDelegate2 != null) {
            ItemRangeListener itemRangeListener = (ItemRangeListener) taggedDelegate2.target;
            if (itemRangeListener != null) {
                itemRangeListener.onItemRangeInserted(this.positionStart, this.itemCount);
            }
        }
        // A null exception message is logged as the literal NULL after the prefix.
        Logger7.getInstance().recordException(new Throwable("FileDownloaderError_X9:".concat(e.getMessage() != null ? e.getMessage() : "NULL")));
    }

    @Override
    public final void onFinished() {
        DownloadListener listener = this.listener;
        if (listener != null) {
            listener.setLoading(false);
        }
    }

    @Override
    public final void onPrepare(DownloadTask downloadTask) {
        DownloadBatch downloadBatch = new DownloadBatch((byte) 1);
        downloadBatch.request = new DownloadRequest(this, this.listener, this.type, this.positionStart, this.itemCount);
        // The task goes into a one-element list inside a one-element array, which is the shape
        // execute takes.
        downloadBatch.execute(new ArrayList[]{new ArrayList<>(Collections.singletonList(downloadTask))});
    }

    @Override
    public final void onProgressUpdate(DownloadTask downloadTask, long downloaded, long total) {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onWarn(DownloadTask downloadTask) {
        DownloadListener listener = this.listener;
        if (listener != null) {
            listener.setLoading(false);
        }
        TaggedDelegate2 taggedDelegate2 = this.downloader.downloadCallback;
        if (taggedDelegate2 != null) {
            ItemRangeListener itemRangeListener = (ItemRangeListener) taggedDelegate2.target;
            if (itemRangeListener != null) {
                itemRangeListener.onItemRangeInserted(this.positionStart, this.itemCount);
            }
        }
    }
}
