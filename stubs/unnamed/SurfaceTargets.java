// Stand-in for CameraX's surface processor targets: a bit set of 1 preview, 2 video capture, 4 image capture,
// described by name for the logs.
package unnamed;

public final class SurfaceTargets {
    public static String describe(int targets) {
        StringBuilder names = new StringBuilder();
        if ((targets & 1) != 0) {
            names.append("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.append(names.length() > 0 ? "|" : "").append("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.append(names.length() > 0 ? "|" : "").append("IMAGE_CAPTURE");
        }
        return names.length() > 0 ? names.toString() : "UNKNOWN";
    }
}
