// Stand-in for CameraX's image capture control as a suspend body works on it; the members the code calls are not written yet.
package unnamed;

public class ImageController {
}
