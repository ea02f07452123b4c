// Stand-in for a camera selector holding a camera id: the camera whose availability is watched.
package unnamed;

public class WatchedCamera {
    public String cameraId;
}
