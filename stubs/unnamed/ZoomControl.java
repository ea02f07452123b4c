// Stand-in for the camera pipeline's zoom compat: the camera properties its zoom range comes from.
package unnamed;

public class ZoomControl {
    public final CameraProperties properties;

    public ZoomControl(CameraProperties properties) {
        this.properties = properties;
    }
}
