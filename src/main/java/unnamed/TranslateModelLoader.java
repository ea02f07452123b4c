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

  public TranslateModelLoader(DownloadWorker modelStore, ModelOptions modelOptions) {
    this.modelStore = modelStore;
    this.modelOptions = modelOptions;
  }
}
