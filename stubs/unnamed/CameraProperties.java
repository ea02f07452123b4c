// Stand-in for the camera pipeline's camera properties (CameraProperties): a camera's characteristics by key.
package unnamed;

public interface CameraProperties {
    CameraPropertiesCompanion companion = new CameraPropertiesCompanion();
}
