/*
 * Scheduler subclass that passes its emitter to the superclass and adds a mutable startTime field
 * starting at 0.
 */
package unnamed;

public final class StartTimeSubscriber extends ScheduledExecutorScheduler {

    public long startTime = 0L;

    public StartTimeSubscriber(Downstream emitter) {
        super(emitter);
    }
}
