// Stand-in for the settings a zero-shutter-lag control is made from: the camera's characteristics.
package unnamed;

public final class ZslConfig {
    public final CameraInfo2 cameraInfo;

    public ZslConfig(CameraInfo2 cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
