package unnamed;

public final class WorkManagerUpdater {

  static {
    // Called only for its side effect; the returned tag is discarded.
    Logger.tagWithPrefix("WMFgUpdater");
  }
  public final TabAnimator workSpecDao;
  public final WorkTaskExecutor scheduler;
  public final TypedHandler processor;

  public WorkManagerUpdater(
    WorkRuntime.Database workDatabase,
    WorkTaskExecutor workTaskExecutor,
    TypedHandler processor) {
    this.scheduler = workTaskExecutor;
    this.processor = processor;
    // The DAO is fetched once, at construction.
    this.workSpecDao = workDatabase.workSpecs();
  }

  // Runs the work as a foreground service with the info. This build has no foreground service for work, so the
  // returned future fails.
  public SettableFuture setForegroundAsync(android.content.Context context, String workSpecId, Object foregroundInfo) {
    SettableFuture future = new SettableFuture();
    future.setException(new IllegalStateException("No foreground service to run work " + workSpecId + " in"));
    return future;
  }

}
