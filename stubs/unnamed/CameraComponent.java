// Stand-in for CameraX camera-pipe integration's dagger component as a component holder reads it: what it provides.
package unnamed;

public interface CameraComponent {
    CameraManager2 getCameraManager();
}
