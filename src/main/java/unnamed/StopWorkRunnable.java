package unnamed;

import java.util.Set;

/**
 * Runnable that stops the work of a token, either as foreground work or as enqueued work.
 */
public class StopWorkRunnable implements Runnable {

    static {
        WorkLogger.makeTag("StopWorkRunnable");
    }

    public final WorkManagerInstance processor;
    public final WorkToken workRequest;
    public final boolean foregroundRemoval;

    /**
     * @param processor the work manager whose processor stops the work.
     * @param workRequest the token of the work to stop.
     * @param foregroundRemoval a flag indicating whether the work is removed from the foreground work
     *                          or from the enqueued work.
     */
    public StopWorkRunnable(
            WorkManagerInstance processor,
            WorkToken workRequest,
            boolean foregroundRemoval) {
        this.processor = processor;
        this.workRequest = workRequest;
        this.foregroundRemoval = foregroundRemoval;
    }

    @Override
    public void run() {
        // Each path removes the run under the processor lock, then stops the runner outside it.
        boolean foregroundRemoval = this.foregroundRemoval;
        WorkManagerInstance processor = this.processor;
        stop: {
            if (foregroundRemoval) {
                WorkProcessor workProcessor = processor.workProcessor;
                WorkToken token = this.workRequest;
                String workSpecId = token.id.workSpecId;
                WorkRunner runner;
                synchronized (workProcessor.lock) {
                    WorkLogger.get().getClass();
                    // In the foreground path, the run entry is removed only when a foreground
                    // runner was actually found.
                    runner = (WorkRunner) workProcessor.foregroundWorkMap.remove(workSpecId);
                    if (runner != null) {
                        workProcessor.workRuns.remove(workSpecId);
                    }
                }
                WorkProcessor.stopRunner(runner);
            } else {
                WorkProcessor workProcessor = processor.workProcessor;
                WorkToken token = this.workRequest;
                String workSpecId = token.id.workSpecId;
                WorkRunner runner;
                synchronized (workProcessor.lock) {
                    // Nothing is stopped when no enqueued runner exists for this spec id.
                    runner = (WorkRunner) workProcessor.enqueuedWorkMap.remove(workSpecId);
                    if (runner == null) {
                        WorkLogger.get().getClass();
                        break stop;
                    }
                    Set set = (Set) workProcessor.workRuns.get(workSpecId);
                    // The runner is stopped only if this exact token is among the runs for the
                    // spec id, so a token from another run leaves it running.
                    if (set == null || !set.contains(token)) {
                        break stop;
                    }
                    WorkLogger.get().getClass();
                    workProcessor.workRuns.remove(workSpecId);
                }
                WorkProcessor.stopRunner(runner);
            }
        }
        // Reached on every path, including the early exits above.
        WorkLogger logger = WorkLogger.get();
        WorkIdentity id = this.workRequest.id;
        logger.getClass();
    }
}
