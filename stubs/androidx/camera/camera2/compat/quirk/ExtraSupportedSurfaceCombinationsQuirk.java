// Stand-in for CameraX's ExtraSupportedSurfaceCombinationsQuirk: devices that support stream
// combinations beyond their declared level.
package androidx.camera.camera2.compat.quirk;

import quirk.Quirk;

public final class ExtraSupportedSurfaceCombinationsQuirk implements Quirk {
}
