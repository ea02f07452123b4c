// Stand-in for CameraX camera-pipe's request control of the use-case camera, which exposure changes are sent
// through; ExposureState only keeps it.
package unnamed;

public class CaptureSettings {
}
