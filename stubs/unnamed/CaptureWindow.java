// Stand-in for CameraX camera-pipe's running capture sequence as a frame tracker reads it: the first frame number
// that belongs to it.
package unnamed;

public class CaptureWindow {
    public final long startFrameNumber;

    public CaptureWindow(long startFrameNumber) {
        this.startFrameNumber = startFrameNumber;
    }
}
