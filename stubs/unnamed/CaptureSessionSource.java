// Stand-in for CameraX camera-pipe's capture session wrapper that a capture result came from: it unwraps to the
// platform session it wraps.
package unnamed;

public abstract class CaptureSessionSource implements Unwrappable {
}
