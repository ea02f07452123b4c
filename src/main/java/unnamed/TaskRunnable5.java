package unnamed;

public final class TaskRunnable5 {

    public final byte kind;
    public final RunState task;
    public final ReportTask2 dispatcher;
    public final ReportListener listener;

    public TaskRunnable5(RunState task, ReportTask2 dispatcher,
                         ReportListener listener, byte kind) {
        this.kind = kind;
        this.task = task;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    public final void run() {
        // Both branches do the same thing: triggered is set before the NotifyTask with kind 0 is
        // queued on the report task's queue.
        switch(kind) {
            case 0: {
                RunState taskWrapper = task;
                ReportTask2 reportTask = dispatcher;
                ReportListener reportListener = listener;
                taskWrapper.triggered = true;
                ((TaskQueue) reportTask.queue)
                        .enqueue(new NotifyTask(reportTask, reportListener, (byte) 0));
                break;
            }
            default: {
                RunState taskWrapper = task;
                ReportTask2 reportTask = dispatcher;
                ReportListener reportListener = listener;
                taskWrapper.triggered = true;
                ((TaskQueue) reportTask.queue)
                        .enqueue(new NotifyTask(reportTask, reportListener, (byte) 0));
                break;
            }
        }
    }
}
