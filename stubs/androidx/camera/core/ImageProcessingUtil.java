// Stand-in for CameraX's image processing utility (camera-core is not in the build): only its image count, which
// the shrunk close listener reads.
package androidx.camera.core;

public final class ImageProcessingUtil {
    public static int a;
}
