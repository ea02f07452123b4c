// Stand-in for ExoPlayer's CameraMotionListener; the members the code calls are not written yet.
package unnamed;

public interface MotionListener {
}
