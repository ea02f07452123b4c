// Stand-in for CameraX's ProcessingNode.InputPacket: a captured image and the request it answers.
package unnamed;

public final class CapturePacket {
    public final CameraImage image;
    public final ProcessingRequest request;

    public CapturePacket(CameraImage image, ProcessingRequest request) {
        this.image = image;
        this.request = request;
    }
}
