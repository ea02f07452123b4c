/*
 * Callback that receives integer progress updates and a separate signal when the work finishes.
 */
package unnamed;

public interface ProgressCallback {
    void onFinished();

    void onProgress(int progress);
}
