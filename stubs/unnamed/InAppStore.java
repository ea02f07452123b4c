// Stand-in for Firebase In-App Messaging's metrics logger client: the installation id provider, the executor its
// impression logs run on, the developer listeners, and the analytics events it logged (no server here).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class InAppStore {
    public static final class Listeners {
        public final HashMap clickListeners = new HashMap();
        public final HashMap dismissListeners = new HashMap();
    }

    public Object idProvider;
    public Executor executor = Runnable::run;
    public final Listeners listeners = new Listeners();
    public final ArrayList<String> loggedEvents = new ArrayList<>();

    public void logEvent(ImpressionInfo message, String event, boolean impression) {
        loggedEvents.add(event);
    }
}
