// Stand-in for gRPC's RetryPolicy (renamed): attempts, backoff in nanoseconds and retryable codes of a call.
package unnamed;

import java.util.Set;

public final class CallRetryPolicy {
    public final int maxAttempts;
    public final long initialBackoff;
    public final long maxBackoff;
    public final double backoffMultiplier;
    public final Set<StatusCode> retryableCodes;

    public CallRetryPolicy(int maxAttempts, long initialBackoff, long maxBackoff, double backoffMultiplier, Set<StatusCode> retryableCodes) {
        this.maxAttempts = maxAttempts;
        this.initialBackoff = initialBackoff;
        this.maxBackoff = maxBackoff;
        this.backoffMultiplier = backoffMultiplier;
        this.retryableCodes = retryableCodes;
    }
}
