/*
 * Keeps the given DownloadOwner; it overrides no FileDownloadListener methods itself.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloadListener;

public final class DownloadListenerAdapter extends FileDownloadListener {
    public final DownloadOwner owner;

    public DownloadListenerAdapter(DownloadOwner downloadOwner) {
        this.owner = downloadOwner;
    }
}
