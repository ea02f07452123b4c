// Stand-in for CameraX camera-pipe's CameraPipe as the camera component provides it (the app opens no camera).
package unnamed;

public class CameraManager2 {
}
