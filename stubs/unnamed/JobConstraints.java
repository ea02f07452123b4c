// Stand-in for the work library's job constraints; NONE requires nothing.
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Unlike the work library's Constraints, this stub has no equals or hashCode, so two instances
 * with the same fields are equal only when they are the same object.
 */
public final class JobConstraints {
    public static final JobConstraints NONE = new JobConstraints(0, false, false, false, false, -1L, -1L, Collections.emptySet());
    public final int networkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelay;
    public final long contentTriggerMaxDelay;
    public final Set contentUriTriggers;

    public JobConstraints(int networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
                          boolean requiresStorageNotLow, long contentTriggerUpdateDelay, long contentTriggerMaxDelay,
                          Set contentUriTriggers) {
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelay = contentTriggerUpdateDelay;
        this.contentTriggerMaxDelay = contentTriggerMaxDelay;
        this.contentUriTriggers = contentUriTriggers;
    }
}
