/*
 * Callback for a selected integer position and a separate finish notification.
 */
package unnamed;

public interface IndexCallback {
    void onIndexSelected(int position);

    void onFinished();
}
