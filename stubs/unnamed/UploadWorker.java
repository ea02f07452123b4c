// Stand-in for WorkManager's worker wrapper as RunnableTask2 kind 28 reads it: the work's result future and the
// worker whose own future it follows once the work's preconditions are met.
package unnamed;

public class UploadWorker {
    public SettableFuture future = new SettableFuture();

    public Worker worker;
}
