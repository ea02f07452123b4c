// Stand-in for a renamed camera selector holding a camera id: the camera whose availability is watched.
package unnamed;

public class WatchedCamera {
    public String cameraId;
}
