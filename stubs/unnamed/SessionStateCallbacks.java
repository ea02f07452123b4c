// Stand-in for the camera library's combined capture session state callback: the callbacks that are all told of the
// same session's events.
package unnamed;

import java.util.ArrayList;

public class SessionStateCallbacks {
    public final ArrayList callbacks = new ArrayList();
}
