// Stand-in for the Facebook SDK's suggested events manager: enabling it starts its view tracker once, on the SDK's
// executor (BackgroundTask2 task 22). The tracker only marks itself running: no model is downloaded here.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventSuggestions {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final Tracker tracker = new Tracker();

    public static void enable() {
        SdkContext.getExecutor().execute(new BackgroundTask2((byte) 22));
    }

    public static final class Tracker {
        public volatile boolean running;

        public void start() {
            running = true;
        }
    }
}
