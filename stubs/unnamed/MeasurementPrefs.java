// Stand-in for the measurement SDK's preferences: whether the deferred deep link was already fetched.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasurementPrefs {
    public final AtomicBoolean deepLinkRetrieved = new AtomicBoolean();
}
