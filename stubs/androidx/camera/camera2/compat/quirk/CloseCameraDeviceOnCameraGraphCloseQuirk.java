// Stand-in for CameraX's CloseCameraDeviceOnCameraGraphCloseQuirk: devices whose camera must be closed with its graph.
package androidx.camera.camera2.compat.quirk;

import quirk.Quirk;

public final class CloseCameraDeviceOnCameraGraphCloseQuirk implements Quirk {
}
