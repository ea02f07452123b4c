// Stand-in for CameraX's camera info as a use case binding reads it: the camera's internal info.
package unnamed;

public interface CameraInfo {
    CameraInfoImpl getInfo();
}
