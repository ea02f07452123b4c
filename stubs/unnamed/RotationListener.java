// Stand-in for CameraX's RotationProvider listener as the provider schedules rotations on it.
package unnamed;

public interface RotationListener {
    void scheduleRotation(int rotation);
}
