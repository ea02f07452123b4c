// Stand-in for gRPC's ChannelLogger: channel events to the Android log.
package unnamed;

import android.util.Log;

public class ChannelLogger {
    public final String tag;

    public ChannelLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
