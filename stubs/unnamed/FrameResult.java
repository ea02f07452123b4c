// Stand-in for CameraX camera-pipe's frame metadata base: what a captured frame reports.
package unnamed;

public interface FrameResult {
}
