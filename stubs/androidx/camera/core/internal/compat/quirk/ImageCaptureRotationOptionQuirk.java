// Stand-in for CameraX's ImageCaptureRotationOptionQuirk: devices whose JPEG capture ignores the requested rotation.
package androidx.camera.core.internal.compat.quirk;

import quirk.Quirk;

public final class ImageCaptureRotationOptionQuirk implements Quirk {
}
