// Stand-in for the Realtime Database's ServerValue.TIMESTAMP: a placeholder the server replaces with its time.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ServerTimestamp {

    public static final Map<String, String> VALUE = Collections.singletonMap(".sv", "timestamp");
}
