// Stand-in for ML Kit's model download result: whether the model is on the device.
package unnamed;

public class DownloadStatus {
    public final boolean downloaded;

    public DownloadStatus(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
