/*
 * ScheduledRunner bundles a state source, a listener, a scheduled executor and an animator, plus
 * mutable delay, future and running fields.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledRunner {
    public final CrashTaskHolder listener;
    public final StateSource source;
    public final ScheduledExecutorService executor;
    public long delayMillis;
    public final ProgressAnimator session;
    public ScheduledFuture future;
    public boolean running;

    /**
     * Constructing a runner starts the session straight away. The delay, future and running fields
     * start at 0, null and false.
     */
    public ScheduledRunner(StateSource source, CrashTaskHolder listener, ScheduledExecutorService executor, ProgressAnimator session) {
        this.source = source;
        this.listener = listener;
        this.executor = executor;
        this.session = session;
        session.start();
    }
}
