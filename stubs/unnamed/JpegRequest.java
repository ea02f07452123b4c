// Stand-in for the camera library's JPEG encoding request: the packet to encode and the JPEG quality.
package unnamed;

public final class JpegRequest {
    public final ImagePacket packet;
    public final int jpegQuality;

    public JpegRequest(ImagePacket packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
