// Stand-in for the WebSocket client's frame writer: who hears its events, and the frames handed to it (opcode and
// payload; 1 is a text frame in UTF-8). With no socket here the frames wait in it.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class FrameWriter {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public Object callback;
    public final ArrayList<byte[]> frames = new ArrayList<>();

    public synchronized void writeFrame(byte opcode, byte[] payload) {
        byte[] frame = new byte[payload.length + 1];
        frame[0] = opcode;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        frames.add(frame);
    }
}
