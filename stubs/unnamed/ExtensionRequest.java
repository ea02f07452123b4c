// Stand-in for the camera pipeline's request failure type (renamed): the platform object it wraps, whether the image
// was captured, and the failure reason.
package unnamed;

public interface ExtensionRequest {
    Object unwrap(Class type);

    boolean wasImageCaptured();

    int getReason();
}
