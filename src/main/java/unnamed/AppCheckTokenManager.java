/*
 * Keeps an App Check token for one app. The constructor builds preference-backed storage named
 * after the app's persistence key and a RemoteConfigHolder refresher. It also starts a task on the
 * lightweight executor through a TaskCompletionSource whose Task becomes initTask. getToken chains
 * every request after initTask on the blocking executor. addListener keeps the refresher's count
 * of listeners plus pending requests current: a refresh is scheduled when that count leaves zero
 * and cancelled when it drops back to zero. A new listener gets the current token at once if more
 * than five minutes of validity remain.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckTokenManager implements SubscriptionClient {
    public final Task initTask;
    public final FirebaseAppProvider firebaseApp;
    public final InstanceProvider tokenProvider;
    /**
     * Listeners and pending requests are counted together; their combined size is what addListener
     * stores in the refresher.
     */
    public final ArrayList listeners;
    public final ArrayList pendingTokenRequests;
    public Task pendingTask;
    /**
     * Read by addListener, which takes receivedAt + expiresInMillis as the expiry time.
     */
    public AppCheckToken currentToken;
    public final TokenStorage storage;
    public TaskProvider cachedToken;
    public final RemoteConfigHolder refresher;
    public final Executor lightweightExecutor;
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public final ConfigStorage clock;

    public AppCheckTokenManager(FirebaseAppProvider firebaseApp, InstanceProvider tokenProvider, Executor taskExecutor, Executor executor, Executor executor3, ScheduledExecutorService scheduler) {
        Preconditions3.checkNotNull(firebaseApp);
        Preconditions3.checkNotNull(tokenProvider);
        this.firebaseApp = firebaseApp;
        this.tokenProvider = tokenProvider;
        this.listeners = new ArrayList();
        this.pendingTokenRequests = new ArrayList();
        Object storageLock = TokenStorage.sharedLock;
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.context;
        String persistenceKey = firebaseApp.getPersistenceKey();
        TokenStorage tokenStorage = new TokenStorage();
        Preconditions3.checkNotNull(context);
        Preconditions3.checkNotEmpty(persistenceKey);
        // The fixed prefix plus the persistence key gives each app its own preference file, which
        // is why the key was checked to be non-empty just above.
        String preferencesName = "com.google.firebase.appcheck.store.".concat(persistenceKey);
        PreferencesLoader preferencesFactory = new PreferencesLoader(context, preferencesName, (byte) 1);
        tokenStorage.preferences = new MemoizedValue(preferencesFactory);
        this.storage = tokenStorage;
        firebaseApp.checkNotDeleted();
        this.refresher = new RemoteConfigHolder(context, this, executor, scheduler);
        this.backgroundExecutor = taskExecutor;
        this.blockingExecutor = executor;
        this.lightweightExecutor = executor3;
        // initTask completes only when the task handed to executor3 sets this source, so getToken
        // calls made before that stay queued behind it.
        final TaskCompletionSource completionSource = new TaskCompletionSource();
        executor3.execute(new ClickEventTask(this, completionSource, (byte) 25));
        this.initTask = completionSource.getTask();
        this.clock = new ConfigStorage((byte) 7);
    }

    public final void addListener(TokenListener listener) {
        this.listeners.add(listener);
        RemoteConfigHolder refresher = this.refresher;
        // Listeners plus pending token requests; for example, one listener and no pending requests
        // gives 1, which moves the refresher off 0 and schedules a refresh.
        int listenerCount = this.listeners.size() + this.pendingTokenRequests.size();
        // Starts or stops the background refresh when the first listener arrives or the last one leaves
        if (refresher.failureCount == 0 && listenerCount > 0) {
            refresher.failureCount = listenerCount;
            if (refresher.isReady()) {
                RemoteFetcher refreshScheduler = refresher.remoteFetcher;
                long nextRefreshTimeMillis = refresher.lastFetchMillis;
                refresher.storage.getClass();
                // The delay is lastFetchMillis minus now; a time 10000 ms ahead gives a 10000 ms
                // delay, and a time already past gives a negative one.
                refreshScheduler.schedule(nextRefreshTimeMillis - System.currentTimeMillis());
            }
        } else if (refresher.failureCount > 0 && listenerCount == 0) {
            refresher.remoteFetcher.cancel();
        }
        // Stored on every call, including when neither branch ran, so the next call compares
        // against the current count.
        refresher.failureCount = listenerCount;
        AppCheckToken token = this.currentToken;
        if (token != null) {
            long expiresAt = token.receivedAt + token.expiresInMillis;
            // getClass() only makes a null clock throw; the time itself comes straight from
            // System.currentTimeMillis.
            this.clock.getClass();
            long timeLeftMillis = expiresAt - System.currentTimeMillis();
            // The cutoff is 300000 ms (five minutes). For example, a token received at t that
            // expires in 3600000 ms and is checked at t+3000000 has 600000 ms left, so the
            // listener is notified.
            if (timeLeftMillis > 300000L) {
                listener.onTokenChanged(TokenResultFactory.create(this.currentToken));
            }
        }

    }

    /**
     * Nothing runs until initTask finishes. A TaggedContinuation tagged 1 then carries
     * forceRefresh onto the blocking executor, and the task that continuation returns is what the
     * caller gets.
     */
    public final Task getToken(boolean forceRefresh) {
        TaggedContinuation initialState = new TaggedContinuation((byte) 1, this, forceRefresh);
        return this.initTask.continueWithTask(this.blockingExecutor, initialState);
    }
}
