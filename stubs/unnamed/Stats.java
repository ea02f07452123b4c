// Stand-in for Picasso's Stats: cache hits and misses, counted on its own thread.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public final class Stats {
    public final HandlerThread thread;
    public final Handler handler;
    public long cacheHits;
    public long cacheMisses;

    public Stats() {
        thread = new HandlerThread("Picasso-Stats", 10);
        thread.start();
        // Message 0 is a cache hit, message 1 a miss.
        handler = new Handler(thread.getLooper(), (Message msg) -> {
            if (msg.what == 0) {
                cacheHits++;
            } else if (msg.what == 1) {
                cacheMisses++;
            }
            return true;
        });
    }
}
