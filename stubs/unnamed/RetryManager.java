// Stand-in for gRPC's retriable stream (renamed) as its hedging step reads it: the lock and state of the call, the
// retry throttle, the scheduled next hedge, the hedging policy and scheduler, and the call's listener.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

public class RetryManager {
    public final Object lock = new Object();

    public RetryState state = new RetryState(new ArrayList(), Collections.emptyList(), Collections.emptyList(), null,
            false, false, false, 0);

    public Throttle throttle;

    public ImageSource scheduledHedging;

    public HedgingPolicy hedgingPolicy = new HedgingPolicy(1, 0L);

    public ScheduledExecutorService scheduler;

    public RetryStreamListener masterListener;

    public final ArrayList<WriterContext> drained = new ArrayList<>();

    // Replays the buffered calls on the substream; here it is kept as drained.
    public void drain(WriterContext substream) {
        synchronized (lock) {
            drained.add(substream);
        }
    }

    // Another hedge may start while no substream has won, the attempts are not used up and hedging is not frozen.
    public boolean hasPotentialHedging(RetryState s) {
        return s.winningSubstream == null && s.hedgingAttemptCount < hedgingPolicy.maxAttempts && !s.hedgingFrozen;
    }
}
