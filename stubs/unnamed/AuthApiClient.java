// Stand-in for Firebase Auth's backend client (the identity toolkit API): it builds the calls'
// addresses (ApiClient.buildUrl) and holds their headers and services.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AuthApiClient extends ApiClient {
    // No identity toolkit server here: a request completes at once from what it already holds.
    public Task submitTask(RequestTask request) {
        TaskCompletionSource source = new TaskCompletionSource();
        request.source = source;
        request.deliverResult();
        return source.getTask();
    }
}
