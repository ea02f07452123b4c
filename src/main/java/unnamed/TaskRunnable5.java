/*
 * Runnable-like holder tying a RunState to a ReportDispatcher and a ReportListener. run marks the
 * state as triggered and queues a NotifyTask for the listener on the dispatcher's TaskQueue. kind
 * selects between two branches that do the same work.
 */
package unnamed;

public final class TaskRunnable5 {

    public final byte kind;
    public final RunState task;
    public final ReportDispatcher dispatcher;
    public final ReportListener listener;

    public TaskRunnable5(RunState task, ReportDispatcher dispatcher,
                         ReportListener listener, byte kind) {
        this.kind = kind;
        this.task = task;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    public final void run() {
        switch(kind) {
            case 0: {
                RunState taskWrapper = task;
                ReportDispatcher reportTask = dispatcher;
                ReportListener reportListener = listener;
                // The state is marked before queueing, so the flag is set even if enqueue throws.
                taskWrapper.triggered = true;
                ((TaskQueue) reportTask.queue)
                        .enqueue(new NotifyTask(reportTask, reportListener, (byte) 0));
                break;
            }
            // Any kind other than 0 runs the same steps as case 0, and the NotifyTask is always
            // built with kind 0.
            default: {
                RunState taskWrapper = task;
                ReportDispatcher reportTask = dispatcher;
                ReportListener reportListener = listener;
                taskWrapper.triggered = true;
                ((TaskQueue) reportTask.queue)
                        .enqueue(new NotifyTask(reportTask, reportListener, (byte) 0));
                break;
            }
        }
    }
}
