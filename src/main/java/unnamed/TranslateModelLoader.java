package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Nothing in this class assigns pendingTask, so it stays null until set from outside.
 */
public final class TranslateModelLoader {

  public static final ModelLogger LOG = new ModelLogger("TranslateModelLoader", "");
  public final DownloadWorker modelStore;
  public final ModelOptions modelOptions;
  public Task pendingTask;
  // The wait before the next download try, grown after each failure (CallbackAdapter3.then).
  public final RetryBackoff backoff = new RetryBackoff();

  public TranslateModelLoader(DownloadWorker modelStore, ModelOptions modelOptions) {
    this.modelStore = modelStore;
    this.modelOptions = modelOptions;
  }
}
