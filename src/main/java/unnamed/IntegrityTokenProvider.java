/*
 * Produces a token through a chain of Tasks built on the Play Integrity manager. The constructor
 * reads the project id and context from the app provider and creates the IntegrityManager, network
 * client and token cache once. Each getTask call then starts a new pipeline that uses these shared
 * objects.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;

import java.util.concurrent.Executor;

/** Play Integrity API request client. */
public final class IntegrityTokenProvider implements TaskProvider {

  public final String projectId;
  public final IntegrityManager integrityManager;
  public final AppCheckNetworkClient requestHelper;
  public final Executor callbackExecutor;
  public final Executor taskExecutor;
  public final TokenCache tokenCache;

  public IntegrityTokenProvider(
      FirebaseAppProvider firebaseApp, Executor callbackExecutor, Executor taskExecutor) {
    // checkNotDeleted runs before each read of the app's options and before each read of its
    // context.
    firebaseApp.checkNotDeleted();
    String projectId = firebaseApp.options.projectId;
    firebaseApp.checkNotDeleted();
    IntegrityManager integrityManager =
            IntegrityManagerFactory.create(firebaseApp.context);
    AppCheckNetworkClient requestHelper = new AppCheckNetworkClient(firebaseApp, (byte) 17);
    TokenCache tokenCache = new TokenCache();

    this.projectId = projectId;
    this.integrityManager = integrityManager;
    this.requestHelper = requestHelper;
    this.callbackExecutor = callbackExecutor;
    this.taskExecutor = taskExecutor;
    this.tokenCache = tokenCache;
  }

  @Override
  public Task getTask() {
    // The request step runs on taskExecutor. Each later step runs on callbackExecutor only after
    // the previous step succeeds, so the first failure skips the remaining steps and fails the
    // returned Task.
    return Tasks.call(
            taskExecutor, new TokenRequestCallable(this, new FieldSchemaSource((byte) 11)))
            .onSuccessTask(callbackExecutor, new TaggedDelegate4(this, (byte) 18))
            .onSuccessTask(callbackExecutor, new TokenValidator((byte) 3, this, false))
            .onSuccessTask(callbackExecutor, new TokenExchangeStep((byte) 14));
  }
}
