// Stand-in for the Facebook SDK's app events start-up: it marks app events as started; the logging itself is kept
// on this machine (EventQueue).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventsBootstrap {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static void start() {
        started.set(true);
    }
}
