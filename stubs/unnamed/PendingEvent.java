// Stand-in for the Zendesk support chat's single-use event: pending is true until one consumer has taken the value.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class PendingEvent {
    public final AtomicBoolean pending = new AtomicBoolean(true);
}
