// Stand-in for the Facebook SDK's set of event names whose values are tracked on device.
package unnamed;

import java.util.HashSet;

public final class TrackedEvents {
    public static final HashSet NAMES = new HashSet();
}
