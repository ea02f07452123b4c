// Stand-in for CameraX's image close listener as the safe-close image reader keeps it (a second shrunk name).
package unnamed;

public interface CloseCallback extends CloseEventListener {
}
