// Stand-in for an analytics SDK's registry of app state listeners (shrunk): the listeners told that the app went to
// the foreground, and whether such a notification is running now.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppStateListeners {
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static final ArrayList listeners = new ArrayList();
}
