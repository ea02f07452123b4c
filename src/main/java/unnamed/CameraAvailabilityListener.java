/*
 * Listens for camera availability in one of two modes fixed by the constructor. Kind 0 watches the
 * single id in a WatchedCamera and dispatches CameraAvailable or CameraUnavailable to the callback
 * only for that id. It also dispatches CameraEvents.EVENT on access-priority changes. Kind 1 hands
 * every id to SuspendFunction2.updateCameraState, with true for available and false for
 * unavailable, and leaves priority changes to the superclass.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {

    public final byte kind;
    public final Object target;
    public final CameraCallback callback;

    public CameraAvailabilityListener(SuspendFunction2 owner, CameraCallback callback) {
        this.kind = 1;
        this.target = owner;
        this.callback = callback;
    }

    public CameraAvailabilityListener(CameraCallback callback, WatchedCamera selector) {
        this.kind = 0;
        this.callback = callback;
        this.target = selector;
    }

    @Override
    public final void onCameraAccessPrioritiesChanged() {
        switch (this.kind) {
            case 0:
                CameraDispatcher.dispatch(callback, CameraEvents.EVENT);
                return;
            default:
                // For kind 1, the base AvailabilityCallback method handles the change.
                super.onCameraAccessPrioritiesChanged();
                return;
        }
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        switch (this.kind) {
            case 0:
                if (cameraId.equals(((WatchedCamera) this.target).cameraId)) {
                    Key2.log(cameraId);
                    CameraDispatcher.dispatch(this.callback, new CameraAvailable(cameraId));
                }
                return;
            default: {
                SuspendFunction2 owner = (SuspendFunction2) this.target;
                int instanceCount = SuspendFunction2.instanceCount;
                owner.updateCameraState(this.callback, cameraId, true);
                return;
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        switch (this.kind) {
            case 0:
                if (cameraId.equals(((WatchedCamera) this.target).cameraId)) {
                    Key2.log(cameraId);
                    CameraDispatcher.dispatch(this.callback, new CameraUnavailable(cameraId));
                }
                return;
            default: {
                SuspendFunction2 owner = (SuspendFunction2) this.target;
                int instanceCount = SuspendFunction2.instanceCount;
                owner.updateCameraState(this.callback, cameraId, false);
                return;
            }
        }
    }
}
