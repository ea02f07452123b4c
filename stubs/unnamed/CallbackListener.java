// Stand-in for the camera library's listener of a capture session's start and end.
package unnamed;

public interface CallbackListener {
    void onStarted();

    void onFinished();
}
