// Stand-in for a download's end callback: told whether the file arrived.
package unnamed;

public interface DownloadCompletionListener {
    void onComplete(boolean success);
}
