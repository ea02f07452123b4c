// Stand-in for a merged shrunk continuation chosen by kind; kind 1 is App Check's getToken once the stored token is
// loaded: the current token while it has more than a minute left (unless a refresh is forced), else a new one from
// the installed provider (the token manager's cachedToken), which becomes the current token, is stored, and is
// handed to the listeners. Without a provider the result carries the error.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TaggedContinuation implements Continuation {
    public final byte kind;
    public final Object owner;
    public final boolean flag;

    public TaggedContinuation(byte kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public Object then(Task task) {
        AppCheckTokenManager manager = (AppCheckTokenManager) owner;
        AppCheckToken token = manager.currentToken;
        if (!flag && token != null && token.receivedAt + token.expiresInMillis - System.currentTimeMillis() > 60000L) {
            return Tasks.forResult(TokenResultFactory.create(token));
        }
        TaskProvider provider = manager.cachedToken;
        if (provider == null) {
            return Tasks.forResult(TokenResultFactory.createError(new IllegalStateException("No AppCheckProvider installed.")));
        }
        if (manager.pendingTask == null || manager.pendingTask.isComplete()) {
            manager.pendingTask = provider.getTask();
        }
        return manager.pendingTask.continueWith(manager.lightweightExecutor, fetched -> {
            if (!fetched.isSuccessful()) {
                return TokenResultFactory.createError(fetched.getException());
            }
            AppCheckToken newToken = (AppCheckToken) fetched.getResult();
            manager.currentToken = newToken;
            manager.storage.saveToken(newToken);
            TokenResult result = TokenResultFactory.create(newToken);
            for (Object listener : manager.listeners) {
                ((TokenListener) listener).onTokenChanged(result);
            }
            return result;
        });
    }
}
