// Stand-in for camera-pipe's camera event "access priorities changed" (one instance).
package unnamed;

public final class CameraEvents {
    public static final CameraEvents EVENT = new CameraEvents();

    private CameraEvents() {
    }

    @Override
    public String toString() {
        return "CameraPrioritiesChanged";
    }
}
