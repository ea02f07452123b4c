/*
 * Runs a delegate task and reports its failure to the FutureImpl held by callback.target, with
 * mode choosing the policy. Mode 0 records the exception and rethrows it. Mode 1 records it and
 * returns normally. Any other mode also completes the future with null on success. Only Exception
 * is caught, so an Error from the task passes through unrecorded.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final byte mode;

    public final Runnable delegate;

    public final MultiTypeHandler callback;

    public GuardedRunnable(Runnable task, MultiTypeHandler callback, byte mode) {
        this.mode = mode;
        this.delegate = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        MultiTypeHandler reporter = this.callback;
        Runnable task = this.delegate;
        switch (b) {
            case 0:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((FutureImpl) reporter.target).setException(e);
                    // Rethrowing lets the caller of run see the failure as well as the future.
                    throw e;
                }
            case 1:
                try {
                    task.run();
                    return;
                } catch (Exception e2) {
                    ((FutureImpl) reporter.target).setException(e2);
                    return;
                }
            default:
                ConcurrentState task2 = (FutureImpl) reporter.target;
                try {
                    task.run();
                    task2.set(null);
                    return;
                } catch (Exception e3) {
                    task2.setException(e3);
                    return;
                }
        }
    }
}
