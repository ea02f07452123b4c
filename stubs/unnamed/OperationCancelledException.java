// Stand-in for the camera library's cancelled operation exception (CameraControl.OperationCanceledException) under
// its shrunk name.
package unnamed;

import java.util.concurrent.CancellationException;

public class OperationCancelledException extends CancellationException {
    public OperationCancelledException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
