// Stand-in for a camera result as a suspend body works on it; the members the code calls are not written yet.
package unnamed;

public class CameraResult {
}
