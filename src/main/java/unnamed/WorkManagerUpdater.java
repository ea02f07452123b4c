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

}
