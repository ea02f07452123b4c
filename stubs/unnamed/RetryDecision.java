// Stand-in for gRPC's RetriableStream.RetryPlan (renamed): whether to retry, and after how many nanoseconds.
package unnamed;

public final class RetryDecision {
    public final boolean shouldRetry;
    public final long delayNanos;

    public RetryDecision(boolean shouldRetry, long delayNanos) {
        this.shouldRetry = shouldRetry;
        this.delayNanos = delayNanos;
    }
}
