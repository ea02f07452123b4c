/*
 * Reads a header block that continues across HTTP/2 CONTINUATION frames and hands the caller only
 * payload bytes. When the current frame's bytes run out, read skips that frame's padding, stops
 * once END_HEADERS was set, and otherwise parses the next 9-byte frame header and checks that it
 * is type 9 on the same stream.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2ContinuationSource implements Source {

    public final BufferPeek source;

    public int length; // length of the current frame
    public byte flags;
    public int lastStreamId;
    public int remaining; // bytes left in the current frame
    public short padding;

    public Http2ContinuationSource(BufferPeek source) {
        this.source = source;
    }

    @Override
    public final long read(BitWriter sink, long byteCount) {
        while (true) {
	      while (remaining == 0) {
            source.skip(padding);
            padding = 0;
            if ((flags & 4) != 0) return -1;  // END_HEADERS

            int previousStreamId = lastStreamId;
            length = remaining = Http2Util.readMedium(source);
            byte type = (byte) (source.readByte() & 0xff);
            flags = (byte) (source.readByte() & 0xff);
            Logger logger = Http2Util.logger;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(Http2FrameLog.format(true, lastStreamId, length, type, flags));
            }
            // The top bit of the stream id is reserved, so masking with Integer.MAX_VALUE drops
            // it.
            lastStreamId = source.readInt() & Integer.MAX_VALUE;
            if (type != 9) {
                Http2Util.fail("%s != TYPE_CONTINUATION", type);
                throw null;
            }
            if (lastStreamId != previousStreamId) {
                Http2Util.fail("TYPE_CONTINUATION streamId changed");
                throw null;
            }

          }
          // Reads at most what is left of this frame, so one call never crosses a frame boundary.
          long read = source.read(sink, Math.min(byteCount, remaining));
          if (read == -1) return -1;
          remaining -= read;
          return read;
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return source.upstream.timeout();
    }

    @Override
    public final void close() {}

}
