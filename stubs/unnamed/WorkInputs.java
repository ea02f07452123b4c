// Stand-in for work-runtime's empty Data (no input or output values).
package unnamed;

import java.util.HashMap;

public final class WorkInputs {
    public static final AnalyticsEvent EMPTY = new AnalyticsEvent(new HashMap());
}
