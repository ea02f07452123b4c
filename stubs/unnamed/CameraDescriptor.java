// Stand-in for CameraX camera-pipe's CameraProperties: a camera's metadata (its characteristics, read by key).
package unnamed;

public class CameraDescriptor {
    public Object metadata;
}
