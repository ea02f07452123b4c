// Stand-in for OkHttp's HTTP/2 frame writer (Http2Writer) as the gRPC transport's flow controller uses it: DATA frames
// written to the connection's output, limited by the peer's settings.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Http2FrameWriter {
    public static class Peer {
        public FrameSettings settings = new FrameSettings();
    }

    public final Peer peer = new Peer();
    public final OutputStream out;

    public Http2FrameWriter(OutputStream out) {
        this.out = out;
    }

    // One DATA frame (type 0) of byteCount bytes taken from source; flag 1 (END_STREAM) marks the stream's last frame.
    public synchronized void writeData(boolean outFinished, int streamId, BitWriter source, int byteCount) throws IOException {
        out.write((byteCount >>> 16) & 0xff);
        out.write((byteCount >>> 8) & 0xff);
        out.write(byteCount & 0xff);
        out.write(0);
        out.write(outFinished ? 1 : 0);
        out.write((streamId >>> 24) & 0x7f);
        out.write((streamId >>> 16) & 0xff);
        out.write((streamId >>> 8) & 0xff);
        out.write(streamId & 0xff);
        if (byteCount > 0) {
            out.write(source.readBytes(byteCount).data);
        }
        out.flush();
    }
}
