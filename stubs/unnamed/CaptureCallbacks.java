// Stand-in for CameraX's capture node edge: where the capture pipeline hands its capture failures.
package unnamed;

import androidx.core.util.Consumer;

public final class CaptureCallbacks {
    public Consumer<CaptureError> errorListener;
}
