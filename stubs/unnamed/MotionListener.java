// Stand-in for ExoPlayer's CameraMotionListener: told of the camera's rotation in a 360 video, and of its reset.
package unnamed;

public interface MotionListener {
    void onMotion(long timeUs, float[] rotation);

    void onMotionReset();
}
