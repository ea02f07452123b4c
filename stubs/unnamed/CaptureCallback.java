// Stand-in for CameraX's image-saved callback of the profile photo capture: the holder keeps the
// photo file (primary) and the screen that asked for it (secondary).
package unnamed;

public final class CaptureCallback {
    public final TaggedHolder holder;

    public CaptureCallback(TaggedHolder holder) {
        this.holder = holder;
    }
}
