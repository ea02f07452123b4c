// Stand-in for Firebase Auth's pending phone verifications, by phone number; a new phone credential request clears them.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PendingRequests {
    public static final Map<String, Object> pending = new HashMap<>();
}
