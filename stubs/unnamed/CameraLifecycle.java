// Stand-in for CameraX's camera lifecycle as a suspend body works on it; the members the code calls are not written yet.
package unnamed;

public class CameraLifecycle {
}
