// Stand-in for the camera library's capture callback that the preview stream observer binds: the first capture
// result completes the observer's future ("waitForCaptureResult").
package unnamed;

public class FirstCaptureCallback extends BindCallback {
    public final FutureCompleter completer;
    public final ViewController viewController;

    public FirstCaptureCallback(FutureCompleter completer, ViewController viewController) {
        this.completer = completer;
        this.viewController = viewController;
    }

    public void onCaptureCompleted(Object result) {
        this.completer.set(null);
    }
}
