// Stand-in for gRPC's hedging policy: how many attempts a call may make and the delay between hedges.
package unnamed;

public class HedgingPolicy {
    public final int maxAttempts;
    public final long hedgingDelayNanos;

    public HedgingPolicy(int maxAttempts, long hedgingDelayNanos) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
    }
}
