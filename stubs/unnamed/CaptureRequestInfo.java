// Stand-in for the image capture pipeline's capture request (ProcessingRequest): its id.
package unnamed;

public class CaptureRequestInfo {
    public final int requestId;

    public CaptureRequestInfo(int requestId) {
        this.requestId = requestId;
    }
}
