// Stand-in for CameraX camera-pipe's camera device manager as its tasks reach it: the coroutine scope its work runs in,
// the camera tokens it has released and the cameras that are available; its suspending step runs again with the
// continuation that resumed it.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SuspendFunction2 {
    // How many managers were made.
    public static int instanceCount;

    public Object scope;
    public final Set<String> releasedTokens = new LinkedHashSet<>();

    public SuspendFunction2() {
        instanceCount++;
    }

    // The camera with this token is given up: its token is not held any more.
    public void releaseToken(String token) {
        releasedTokens.add(token);
    }

    public final Set<String> availableCameras = new LinkedHashSet<>();

    // A camera became available or unavailable: kept, and the callback is told when this changes what is known.
    public void updateCameraState(CameraCallback callback, String cameraId, boolean available) {
        boolean changed = available ? availableCameras.add(cameraId) : availableCameras.remove(cameraId);
        if (changed) {
            CameraDispatcher.dispatch(callback, available ? new CameraAvailable(cameraId) : new CameraUnavailable(cameraId));
        }
    }

    public abstract Object execute(Object argument, CoroutineContinuation continuation);
}
