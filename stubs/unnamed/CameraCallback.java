// Stand-in for the camera availability callback a camera manager listener reports to.
package unnamed;

public class CameraCallback {
}
