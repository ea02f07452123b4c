// Stand-in for the HTTP client's renamed HTTP/2 frame log line: direction, stream id, length, frame type and flags
// (the type by its number: nothing here names the frame types).
package unnamed;

import java.util.Locale;

public final class Http2FrameLog {
    public static String format(boolean inbound, int streamId, int length, byte type, byte flags) {
        String name = String.format(Locale.US, "0x%02x", type);
        return String.format(Locale.US, "%s 0x%08x %5d %-13s 0x%02x", inbound ? "<<" : ">>", streamId, length, name, flags);
    }
}
