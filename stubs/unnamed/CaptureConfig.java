// Stand-in for CameraX's CaptureConfig (merged with a protobuf message of repeated items); the members the code calls are not written yet.
package unnamed;

public class CaptureConfig {
}
