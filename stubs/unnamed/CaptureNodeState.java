// Stand-in for the image capture pipeline's capture node state: the request being captured and the releaser of its
// image.
package unnamed;

public class CaptureNodeState {
    public Object currentRequest;
    public Object releaser;
}
