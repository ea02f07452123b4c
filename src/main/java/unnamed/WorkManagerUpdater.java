package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkManagerUpdater {

  static {
    // Called only for its side effect; the returned tag is discarded.
    Logger.tagWithPrefix("WMFgUpdater");
  }
  public final TabAnimator workSpecDao;
  public final WorkTaskExecutor scheduler;
  public final TypedHandler processor;

  public WorkManagerUpdater(
    WorkDatabase workDatabase,
    WorkTaskExecutor workTaskExecutor,
    TypedHandler processor) {
    this.scheduler = workTaskExecutor;
    this.processor = processor;
    // The DAO is fetched once, at construction.
    this.workSpecDao = workDatabase.t();
  }

}
