// Stand-in for CameraX's camera identifier.
package unnamed;

public final class CameraId {
    public final String id;

    public CameraId(String id) {
        this.id = id;
    }
}
