// Stand-in for two outlined library helpers: the media util's bitrate of a byte count over a duration, and the
// HTTP client's event-listener factory that hands every call the one listener.
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public final class Util {
    private Util() {
    }

    // Bits per second of `bytes` played over `durationUs` microseconds.
    public static int divide(long bytes, long durationUs) {
        return (int) (bytes * 8L * 1000000L / durationUs);
    }

    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
