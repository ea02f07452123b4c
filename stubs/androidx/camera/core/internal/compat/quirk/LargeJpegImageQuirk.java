// Stand-in for CameraX's LargeJpegImageQuirk: devices whose JPEG images carry a large amount of padding after the
// end-of-image marker (a: the listed Samsung models; b(): the other devices that have it). The device list is not
// available here, so no device is listed.
package androidx.camera.core.internal.compat.quirk;

import java.util.HashSet;
import java.util.Set;
import quirk.Quirk;

public final class LargeJpegImageQuirk implements Quirk {
    public static final Set<String> a = new HashSet<>();

    public static boolean b() {
        return false;
    }
}
