// Stand-in for CameraX camera-pipe's RequestFailure: why a capture request failed and whether its image was captured.
package unnamed;

public interface ExtensionRequest extends Unwrappable {
    int getReason();

    boolean wasImageCaptured();
}
