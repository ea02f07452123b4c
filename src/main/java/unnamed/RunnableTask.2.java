package unnamed;

public final class RunnableTask implements Runnable {
    public final byte kind;
    public final DownloadWorker task;

    public RunnableTask(DownloadWorker task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        // Both branches call execute(), so kind does not change what runs.
        switch (kind) {
            case 0: {
                task.execute();
                break;
            }
            default: {
                task.execute();
                break;
            }
        }
    }
}
