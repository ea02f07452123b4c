// Stand-in for CameraX's CameraInternal as camera input info holds it; the members the code calls are not written yet.
package unnamed;

public interface kk0 {
}
