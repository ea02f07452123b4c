// Stand-in for gRPC's retry Throttle (renamed): a token bucket; retries stop while it is at or below half.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Throttle {
    public final int maxTokens;
    public final int refillAmount;
    public final AtomicInteger tokens;
    // The same bucket as its readers name it, and the level at or below which retries and hedges stop (half).
    public final AtomicInteger tokenCount;
    public final int threshold;

    public Throttle(int maxTokens, int refillAmount) {
        this.maxTokens = maxTokens;
        this.refillAmount = refillAmount;
        tokens = new AtomicInteger(maxTokens);
        tokenCount = tokens;
        threshold = maxTokens / 2;
    }

    /** Takes a token; false when the bucket has fallen to half or less (the retry is throttled). */
    public boolean tryAcquire() {
        while (true) {
            int current = tokens.get();
            if (current == 0) {
                return false;
            }
            int next = current - 1;
            if (tokens.compareAndSet(current, Math.max(next, 0))) {
                return next > maxTokens / 2;
            }
        }
    }
}
