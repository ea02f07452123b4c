/*
 * Holds what one ML Kit translation session needs: the option pair, a callback, the native
 * TranslateJni in an AtomicReference, a file store, an executor, the migrator's completion task
 * and a cancellation source. The constructor starts nothing. close is marked to run at the
 * ON_DESTROY lifecycle stage and closes the translator handle.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MlKitTranslator implements LanguageTranslator {
  public static final ComponentLogger LOG = new ComponentLogger();

  public final StringPair options;
  public final TranslatorCallback callback;
  public final AtomicReference jniRef;
  public TranslatorHandle translator;
  public final FileStore scheduler;
  public final Executor executor;
  public final Task initTask;
  public final CancellationTokenSource cancellationSource;

  public MlKitTranslator(
      StringPair options,
      TranslatorCallback callback,
      TranslateJni jni,
      FileStore scheduler,
      Executor executor,
      MlKitLegacyMigrator migrator) {
    this.options = options;
    this.callback = callback;
    this.jniRef = new AtomicReference(jni);
    this.scheduler = scheduler;
    this.executor = executor;
    // The init task is taken from the migrator's completion source, so it completes when that
    // source is resolved.
    this.initTask = migrator.completionSource.getTask();
    this.cancellationSource = new CancellationTokenSource();
  }

  @Override
  @OnLifecycle(LifecycleStage.ON_DESTROY)
  public void close() {
    // translator is not set by the constructor. It must be assigned before close runs, or this
    // throws NullPointerException.
    this.translator.close();
  }
}
