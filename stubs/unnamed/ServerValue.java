// Stand-in for the Firebase Realtime Database ServerValue placeholders.
package unnamed;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    // ServerValue.TIMESTAMP
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");

    // ServerValue.increment(delta)
    public static Object a(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
