// Stand-in for CameraX's ZslDisablerQuirk: devices on which zero-shutter-lag capture must stay off.
package androidx.camera.camera2.compat.quirk;

import quirk.Quirk;

public final class ZslDisablerQuirk implements Quirk {
}
