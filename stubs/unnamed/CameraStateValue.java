// Stand-in for CameraX's CameraState: the camera's state and the error that brought it there, if any.
package unnamed;

public final class CameraStateValue {
    public final SessionState type;
    public final StateError error;

    public CameraStateValue(SessionState type, StateError error) {
        this.type = type;
        this.error = error;
    }
}
