// Stand-in for CameraX's compat camera id: the id string that camera2 knows a camera by.
package unnamed;

public final class CompatCameraId {
    public final String id;

    public CompatCameraId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
