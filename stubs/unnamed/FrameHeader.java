// Stand-in for the media library's AV1 OBU (open bitstream unit): its type (1 sequence header, 3 frame header,
// 6 frame) and its payload.
package unnamed;

import java.nio.ByteBuffer;

public class FrameHeader {
    public final byte type;
    public final ByteBuffer payload;

    public FrameHeader(int type, ByteBuffer payload) {
        this.type = (byte) type;
        this.payload = payload;
    }
}
