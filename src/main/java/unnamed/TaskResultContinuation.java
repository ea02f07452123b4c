/*
 * Continues a Play services Task in one of two ways chosen by the mode byte. Mode 0 takes a pair
 * of strings from the result, builds a registration request from the app id, project id, a fetched
 * token and that pair, and runs it as an API call. Its result is mapped on the executor by
 * TaskSuccessContinuation. Mode 1, and any unknown mode, takes the token from a TokenResult and
 * chains onto the token source's task on the same executor. In both modes a failed input task
 * becomes a failed Task that carries its exception.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

public final class TaskResultContinuation implements Continuation {
    public final byte mode;
    public final AnalyticsHolder handler;
    public final ExecutorService executor;

    /**
     * Mode selects the branch in then(), and values other than 0 behave like 1.
     */
    public TaskResultContinuation(AnalyticsHolder handler, ExecutorService executorService, byte mode) {
        this.mode = mode;
        this.handler = handler;
        this.executor = executorService;
    }

    @Override
    public final Object then(Task task) {
        byte mode = this.mode;
        ExecutorService executorService = this.executor;
        AnalyticsHolder analyticsHolder = this.handler;
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    // The pair's first string is also passed to the follow-up continuation, along
                    // with its use in the request.
                    String first = (String) ((Pair) task.getResult()).first;
                    String second = (String) ((Pair) task.getResult()).second;
                    AppContainer appContainer = (AppContainer) analyticsHolder.app;
                    // The app container is initialized before its options are read for the app id
                    // and project id.
                    appContainer.ensureInitialized();
                    AppOptions options = appContainer.options;
                    String appId = options.appId;
                    appContainer.ensureInitialized();
                    String projectId = options.projectId;
                    String fetchToken = HintCallback.fetchToken(appContainer);
                    RegistrationRequest request = new RegistrationRequest(fetchToken, projectId, appId, first, second);
                    ApiClientHolder apiClient = (ApiClient) analyticsHolder.client;
                    ApiCallBuilder builder = ApiCallBuilder.create();
                    builder.features = new ApiFeature[]{ApiFeatures.CORE};
                    builder.parent = new ApiCallRunnable(apiClient, request, (byte) 6);
                    builder.delimiter = '\u9859';
                    // The API call's Task is returned, so callers chain onto the registration
                    // result and not onto the input task.
                    return apiClient.execute(0, builder.derive()).continueWith(executorService, new TaskSuccessContinuation(first, (byte) 1));
                }
                return Tasks.forException(AnalyticsHolder.exceptionOf(task));
            case 1:
            default:
                if (task.isSuccessful()) {
                    // The token from the result is paired with the holder in the follow-up
                    // continuation, which runs when the token source task finishes.
                    String token = ((TokenResult) task.getResult()).token;
                    return ((TaskSourceHolder) (TaskProvider) analyticsHolder.tokenSource).getTask()
                            .continueWithTask(executorService, new TaskSuccessContinuation(analyticsHolder, token));
                }
                return Tasks.forException(AnalyticsHolder.exceptionOf(task));
        }
    }
}
