/*
 * Pairs a cancelled flag with an optional CancellationException cause. The static block creates
 * shared not-cancelled and cancelled instances without a cause only when
 * ConcurrentState.generateCancellationCauses is false; otherwise both stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelResult{

    public static CancelResult NOT_CANCELLED;
    public static CancelResult CANCELLED;

    public final boolean cancelled;

    public final CancellationException cause;

    static {
        if (ConcurrentState.generateCancellationCauses) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new CancelResult(false, null);
            CANCELLED = new CancelResult(true, null);
        }
    }

    public CancelResult(boolean cancelled, CancellationException cause) {
        this.cancelled = cancelled;
        this.cause = cause;
    }
}
