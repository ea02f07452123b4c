/*
 * Implements a binder service. dispatchTransaction reads each call's arguments from the parcel by
 * transaction code and forwards them to notifyResult, logEvent, startSession or endSession. The
 * first three wrap their arguments in task objects and run them on executor, so the binder thread
 * can return before the work is done. endSession instead clears containers on the calling thread.
 * The constructor wires a container loader from the context, the config, the stats service, a sync
 * coordinator backed by a resource loader, and two executors.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TagManagerService
extends BaseStub
implements EventLoggerCallback {
    /**
     * Always 0; it is set once in the static initializer.
     */
    public static final int VARIANT;
    public final Context context;
    public final ComponentContainer containerLoader;
    public final ContainerConfig config;
    public final ExecutorService executor;
    /**
     * Created with capacity 1. Here only endSession touches it, emptying it on whichever thread
     * delivers that call.
     */
    public final HashMap containers = new HashMap<>(1);

    static {
        VARIANT = 0;
    }

    public TagManagerService(Context context, ContainerConfig containerConfig, IStatsService statsService) {
        super("com.google.android.gms.tagmanager.internal.ITagManagerService");
        HashMap map = new HashMap<>();
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // A one-thread pool with an unbounded queue. Core timeout lets the thread end after 60
        // seconds idle, and the unconfigurable wrapper stops callers from resizing the pool.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, queue, threadFactory);
        poolExecutor.allowCoreThreadTimeOut(true);
        ExecutorService loaderExecutor = Executors.unconfigurableExecutorService(poolExecutor);
        MultiHolder multiHolder = new MultiHolder(context);
        ResourceLoader resourceLoader = new ResourceLoader(0);
        resourceLoader.context = context;
        resourceLoader.executor = loaderExecutor;
        resourceLoader.holder = multiHolder;
        SyncCoordinator syncCoordinator = new SyncCoordinator();
        syncCoordinator.cache = new HashMap<>();
        syncCoordinator.source = context.getApplicationContext();
        syncCoordinator.helper = resourceLoader;
        // The empty map becomes the coordinator's holder.
        syncCoordinator.holder = map;
        ExecutorService executorService = ThreadContextUtils.getExecutor(context);
        ScheduledExecutorService scheduledExecutorService = ScheduledHolder.executor;
        ComponentContainer componentContainer = new ComponentContainer();
        // The container slots receive this service's dependencies: the application context,
        // config, stats service, sync coordinator, executor and scheduled executor. Each one
        // except the context and the coordinator is null-checked first.
        componentContainer.viewRef = context.getApplicationContext();
        Preconditions3.checkNotNull(containerConfig);
        componentContainer.config = containerConfig;
        Preconditions3.checkNotNull(statsService);
        componentContainer.eglContext = statsService;
        componentContainer.egl = syncCoordinator;
        Preconditions3.checkNotNull(executorService);
        componentContainer.display = executorService;
        Preconditions3.checkNotNull(scheduledExecutorService);
        componentContainer.surface = scheduledExecutorService;
        // The executor used for tasks comes from a second getExecutor call on the same context.
        ExecutorService executorService2 = ThreadContextUtils.getExecutor(context);
        this.config = containerConfig;
        this.containerLoader = componentContainer;
        this.executor = executorService2;
        this.context = context;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Unknown codes return false and leave reply untouched. Handled codes write a no-exception
        // header and return true. Arguments must be read in the same order the caller wrote them.
        switch (code) {
            default: {
                return false;
            }
            case 1: {
                // Code 1 carries no callback binder, so notifyResult receives null.
                String string2 = data.readString();
                String string3 = data.readString();
                String string4 = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                this.notifyResult(string2, string3, string4, null);
                break;
            }
            case 2: {
                String string5 = data.readString();
                String string6 = data.readString();
                String string7 = data.readString();
                // A null binder leaves callback null. A binder from this process yields its local
                // StatusCallback2, and any other binder is wrapped in a RemoteCallbackProxy.
                IBinder binder = data.readStrongBinder();
                StatusCallback2 callback = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
                    callback = localInterface instanceof StatusCallback2 ? (StatusCallback2)localInterface : new RemoteCallbackProxy(binder, "com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback", (byte)6);
                }
                ParcelUtils.enforceNoDataAvail(data);
                this.notifyResult(string5, string6, string7, callback);
                break;
            }
            case 3: {
                this.endSession();
                break;
            }
            case 101: {
                String string8 = data.readString();
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                String string9 = data.readString();
                long l = data.readLong();
                // The boolean arrives as an int, and any non-zero value means true.
                boolean bl3 = data.readInt() != 0;
                ParcelUtils.enforceNoDataAvail(data);
                this.logEvent(string8, bundle, string9, l, bl3);
                break;
            }
            case 102: {
                this.startSession();
                break;
            }
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void notifyResult(String string2, String string3, String string4, StatusCallback2 statusCallback2) {
        // The container load runs later on executor, with a callback that may be null.
        ContainerLoadTask containerLoadTask = new ContainerLoadTask(this, string2, string3, string4, statusCallback2, (byte)3);
        this.executor.execute(containerLoadTask);
    }

    @Override
    public final void logEvent(String string2, Bundle bundle, String string3, long l, boolean bl) {
        // The long argument is converted to a Date, and the record also captures config.
        EventRecord eventRecord = new EventRecord(string2, bundle, string3, new Date(l), bl, this.config);
        EventTask eventTask = new EventTask(this, eventRecord, (byte)10);
        this.executor.execute(eventTask);
    }

    @Override
    public final void startSession() {
        FinishRunnable finishRunnable = new FinishRunnable(this, (byte)17);
        this.executor.execute(finishRunnable);
    }

    @Override
    public final void endSession() {
        // Only the cached containers are dropped; tasks already queued on executor still run.
        this.containers.clear();
    }
}
