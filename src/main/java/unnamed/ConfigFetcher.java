/*
 * Loads and caches a configuration result for one app id, and starts a refresh through a remote
 * API call. The constructor resolves the app id from the settings and builds the loader.
 * loadConfig checks the volatile cachedResult first and takes the lock only on a miss, so later
 * calls skip loading once a result is cached. Depending on the status code, it queues ConfigTasks
 * on the app executor and registers the payload. refresh calls the API with the loader's key,
 * wraps the result in a future with a fallback, then runs a reload step and a callback on the app
 * executor.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigFetcher {
    public static final FlagSettings DEFAULT_SETTINGS;
    public static final CallbackDelegate3 DEFAULT_OPTIONS;
    public final ConfigContext app;
    public final String appId;
    public volatile MessagingState cachedResult;
    public final CallbackAdapter3 lock;
    public final KeyBuilder2 fetcher;
    public final boolean isDeferred;
    public final StorageOption storage;

    static {
        CallbackDelegate3 options = new CallbackDelegate3();
        // The default options use a ConcurrentHashMap as their target, so the map can be read and
        // written from several threads.
        options.target = new ConcurrentHashMap();
        DEFAULT_OPTIONS = options;
        DefaultFunctions keyFunction = DefaultFunctions.KEY_FUNCTION;
        int defaultMode = FlagDefaults.MODE;
        DEFAULT_SETTINGS = new FlagSettings(keyFunction, false, StorageOption.DEFAULT);
    }

    public ConfigFetcher(ConfigContext app, FlagSettings settings) {
        String resolvedAppId;
        this.app = app;
        Context context = app.context;
        String cachedAppId = settings.cachedText;
        // The app id is computed once per settings object and written back into it, so later
        // fetchers built from the same settings reuse it.
        if (cachedAppId == null) {
            resolvedAppId = (String) settings.config.apply(context);
            settings.cachedText = resolvedAppId;
        } else {
            resolvedAppId = cachedAppId;
        }
        this.appId = resolvedAppId;
        // The deferred flag decides whether a result with status code 17 is cached.
        this.isDeferred = settings.enabled;
        this.storage = (StorageOption) settings.source;
        this.cachedResult = null;
        this.lock = new CallbackAdapter3();
        this.fetcher = new KeyBuilder2(app, this.appId);
    }

    public final MessagingState loadConfig() {
        // Fast path: reading the volatile field needs no lock once a result is cached.
        MessagingState state = this.cachedResult;
        if (state != null) {
            return state;
        }
        synchronized (this) {
            // Reread under the lock, because another thread may have filled the cache while this
            // one waited.
            MessagingState result = this.cachedResult;
            if (result == null) {
                // The load may touch disk, so StrictMode's disk-write checks are lifted for this
                // thread, and the old policy is restored in finally even if the load throws.
                StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
                try {
                    result = this.fetcher.load();
                } finally {
                    StrictMode.setThreadPolicy(oldPolicy);
                }
                // Because 2 is subtracted first, cases 15 and 16 mean status codes 17 and 18. For
                // example, code 17 becomes 15, skips all the follow-up work and goes straight to
                // the caching check.
                switch (((FetchStatus) result.status).code - 2) {
                    case 15:
                    case 16:
                        break;
                    default:
                        ConfigContext app = this.app;
                        // For every other code, the flag store is initialized before any task is
                        // queued.
                        app.flagStore.initialize();
                        // When the status asks for clearing on an empty label and the label is
                        // empty, a kind-0 task is queued. The result is then replaced by one that
                        // has an empty flag snapshot but the same status.
                        if (((FetchStatus) result.status).clearIfEmpty && ((String) result.label).isEmpty()) {
                            app.executor().execute(new ConfigTask(this, (byte) 0));
                            FlagSnapshot empty = FlagSnapshot.empty();
                            FetchStatus dataFromResult = (FetchStatus) result.status;
                            result = new MessagingState(empty, dataFromResult);
                            break;
                        } else {
                            // Otherwise a kind-2 task is queued, and the payload is registered
                            // under this fetcher's storage option and app id.
                            app.executor().execute(new ConfigTask(this, (byte) 2));
                            app.registry.register((FlagPayload) result.payload, this.storage, this.appId);
                            FlagStore features = ((ConfigContext) this.fetcher.owner).flagStore;
                            StorageType storageType = StorageType.FILE;
                            StorageInfo flagInfo = features.currentInfo();
                            // A kind-1 task is added only when the flag info is enabled, lists
                            // FILE storage, and is not yet synced.
                            if (flagInfo.isEnabled() && flagInfo.storageTypes().contains(storageType) && !flagInfo.isSynced()) {
                                app.executor().execute(new ConfigTask(this, (byte) 1));
                            }
                        }
                        break;
                }
                // A deferred fetcher does not cache a code-17 result, so each loadConfig call
                // reloads until a different status arrives.
                if (!this.isDeferred || ((FetchStatus) result.status).code != 17) {
                    this.cachedResult = result;
                }
            }
            return result;
        }
    }

    public final void refresh() {
        KeyBuilder2 fetcherObj = this.fetcher;
        ConfigContext owner = (ConfigContext) fetcherObj.owner;
        ConfigClient client = (ConfigClient) owner.clientProvider.get();
        String key = (String) fetcherObj.key;
        // These getClass calls throw NullPointerException right away if the client or the key is
        // null, before any call is built.
        client.getClass();
        key.getClass();
        ApiClient api = client.api;
        CallBuilder callBuilder = CallBuilder.builder();
        callBuilder.action = new ConfigCall(key, (byte) 7);
        Task task = api.call(0, callBuilder.build());
        TaskResultMapper mapper = new TaskResultMapper((byte) 4);
        ListenableResult result = ConfigClient.toFuture(task.continueWith(InlineExecutor.INSTANCE, mapper));
        DefaultFunctions fallback = DefaultFunctions.FALLBACK_FUNCTION;
        TaskExecutor executor = owner.executor();
        int flags = AsyncTransform.FLAGS;
        // The fallback future is registered as a listener on the API result, so it completes when
        // that result does.
        FallbackFuture fallbackFuture = new FallbackFuture(result, fallback);
        result.addListener(fallbackFuture, ExecutorWrappers.propagating(executor, fallbackFuture));
        ReloadStep reloadStep = new ReloadStep(fetcherObj, (byte) 0);
        ConfigContext app = this.app;
        // The reload step runs after the fallback future on the app executor. The callback then
        // receives this fetcher and that future, also on the app executor.
        AsyncTransform.create(fallbackFuture, reloadStep, app.executor())
                .addListener(new ReferrerServiceCallback((byte) 25, this, fallbackFuture, false), app.executor());
    }
}
