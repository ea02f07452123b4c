// Stand-in for the realtime database's token completion listener (the auth token provider's GetTokenCompletionListener)
// under a name of its own: the executor (primary) on which the callback (secondary) hears the token, or null when there
// is none.
package unnamed;

import java.util.concurrent.Executor;

public final class TokenCompletionListener {
    public interface Callback {
        void onToken(Object token);
    }

    public final Object primary;
    public final Object secondary;

    public TokenCompletionListener(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public void enqueueTask(final Object token) {
        final Callback callback = (Callback) secondary;
        ((Executor) primary).execute(new Runnable() {
            @Override
            public void run() {
                callback.onToken(token);
            }
        });
    }
}
