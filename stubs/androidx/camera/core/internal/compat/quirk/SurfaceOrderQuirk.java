// Stand-in for CameraX's SurfaceOrderQuirk: devices that need the capture surfaces in a fixed order.
package androidx.camera.core.internal.compat.quirk;

import quirk.Quirk;

public final class SurfaceOrderQuirk implements Quirk {
}
