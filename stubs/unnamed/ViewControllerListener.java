// Stand-in for the camera library's camera state observer (CameraX Observable.Observer) under its shrunk name;
// the camera info keeps one until its state stream is ready.
package unnamed;

public interface ViewControllerListener {
}
