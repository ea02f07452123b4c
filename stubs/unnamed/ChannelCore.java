// Stand-in for gRPC's RetriableStream (renamed): the attempts of one call, their retry and hedging bookkeeping.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ChannelCore {
    public static final MetadataKey RETRY_PUSHBACK_KEY = new MetadataKey();
    /** Carries the attempt number on attempts after the first. */
    public static final MetadataKey LENGTH_KEY = new MetadataKey();
    public static final boolean ENABLE_JITTER = true;
    public static final Random RANDOM = new Random();

    /** The codes on which a hedged call sends its next attempt. */
    public static final class Hedging {
        public final Set<StatusCode> codes;

        public Hedging(Set<StatusCode> codes) {
            this.codes = codes;
        }
    }

    public final Object lock = new Object();
    public volatile ChannelState state = new ChannelState(false, true, Collections.emptyList(), null, null, Collections.emptyList(), false, false);
    public final InFlight inFlight = new InFlight();
    public final AtomicInteger retries = new AtomicInteger();
    public final AtomicInteger transparentRetries = new AtomicInteger();
    public final AtomicBoolean hasRetried = new AtomicBoolean();
    public final Executor serialExecutor;
    public final Executor callbackExecutor;
    public final ScheduledExecutorService scheduler;
    /** True for a hedged call (config set), false for a retried one (retryPolicy set). */
    public final boolean enabled;
    public final Hedging config;
    public final CallRetryPolicy retryPolicy;
    public final Throttle throttle;
    public long backoffNanos;
    public RetryCanceller pendingCancel;
    public Integer pushbackMillis;
    public OperationStatus closedStatus;
    public Metadata closedMetadata;
    final Map<Attempt, PendingRunnable> runnables = new HashMap<>();

    public ChannelCore(Executor serialExecutor, Executor callbackExecutor, ScheduledExecutorService scheduler, Hedging config, CallRetryPolicy retryPolicy, Throttle throttle) {
        this.serialExecutor = serialExecutor;
        this.callbackExecutor = callbackExecutor;
        this.scheduler = scheduler;
        this.config = config;
        this.enabled = config != null;
        this.retryPolicy = retryPolicy;
        this.throttle = throttle;
        this.backoffNanos = retryPolicy == null ? 0 : retryPolicy.initialBackoff;
    }

    public final boolean isRunning() {
        ChannelState s = state;
        return !s.closed && !s.cancelled;
    }

    /** A new open attempt, or null once the call is closed or cancelled. */
    public final Attempt createAttempt(int index, boolean transparent, boolean hedging) {
        synchronized (lock) {
            if (!isRunning()) {
                return null;
            }
            Attempt attempt = new Attempt(index, hedging || (enabled && !transparent));
            java.util.ArrayList list = new java.util.ArrayList(state.attempts);
            list.add(attempt);
            ChannelState s = state;
            state = new ChannelState(s.closed, s.retrying, Collections.unmodifiableCollection(list), s.current, attempt, s.pending, s.cancelled, s.draining);
            return attempt;
        }
    }

    public final void queueRunnable(Attempt attempt, Runnable task) {
        synchronized (lock) {
            runnables.put(attempt, new PendingRunnable(task));
        }
    }

    public final PendingRunnable takeRunnable(Attempt attempt) {
        synchronized (lock) {
            return runnables.remove(attempt);
        }
    }

    /** Runs every queued runnable and stops draining. */
    public final void drainPending() {
        java.util.ArrayList<PendingRunnable> list;
        synchronized (lock) {
            list = new java.util.ArrayList<>(runnables.values());
            runnables.clear();
        }
        for (PendingRunnable r : list) {
            callbackExecutor.execute(r);
        }
    }

    /** A hedged call waits the server's pushback (milliseconds) before its next attempt; a negative one stops hedging. */
    public final void applyPushback(Integer pushback) {
        synchronized (lock) {
            pushbackMillis = pushback;
            if (pushback != null && pushback < 0) {
                ChannelState s = state;
                state = new ChannelState(s.closed, false, s.attempts, s.current, s.lastAttempt, s.pending, s.cancelled, s.draining);
            }
        }
    }

    /** True while no attempt is committed and a further attempt may still start. */
    public final boolean isTransparentReady(ChannelState s) {
        return s.current == null && s.retrying && !s.closed && !s.cancelled;
    }

    public final void closeWithStatus(OperationStatus status, FailureKind failure, Metadata metadata) {
        synchronized (lock) {
            ChannelState s = state;
            state = new ChannelState(true, false, s.attempts, s.current, s.lastAttempt, s.pending, s.cancelled, s.draining);
            closedStatus = status;
            closedMetadata = metadata;
        }
    }
}
