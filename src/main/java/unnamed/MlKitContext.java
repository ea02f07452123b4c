/*
 * Holds the single process-wide ML Kit context. initialize must run once, under a shared lock,
 * before getInstance is called. It discovers component registrars, registers the application
 * context and the new instance as ready-made components, and starts a component runtime.
 * getComponent resolves types from that runtime only while this object is still the static
 * instance.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class MlKitContext {
    /**
     * Guards every read and write of instance in getInstance and initialize.
     */
    public static final Object LOCK = new Object();
    public static MlKitContext instance;
    public ComponentRuntime componentRuntime;

    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (LOCK) {
            Preconditions3.checkState("MlKitContext has not been initialized", instance != null);
            mlKitContext = instance;
            Preconditions3.checkNotNull(mlKitContext);
        }
        return mlKitContext;
    }

    public static MlKitContext initialize(Context context, Executor executor) {
        MlKitContext mlKitContext;
        synchronized (LOCK) {
            // A second call is rejected, so initialization happens at most once per process.
            Preconditions3.checkState("MlKitContext is already initialized", instance == null);
            MlKitContext created = new MlKitContext();
            // The instance is published before its runtime is built; this is safe for getInstance
            // only because both run under LOCK.
            instance = created;
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                // The application context is preferred; the passed context is kept only when none
                // is returned.
                context = applicationContext;
            }
            ArrayList registrars = new MultiTypeHolder2((byte) 12, context,
                    new StreamCacheHelper(MlKitComponentDiscoveryService.class, (byte) 21), false).discoverRegistrars();
            ArrayList registrarList = new ArrayList();
            ArrayList components = new ArrayList();
            Logger2 logger2 = RuntimeDefaults.LOGGER;
            registrarList.addAll(registrars);
            // Because Context is registered here, getApplicationContext resolves to this context.
            components.add(ComponentEntry.of(context, Context.class));
            components.add(ComponentEntry.of(created, MlKitContext.class));


            created.componentRuntime = new ComponentRuntime(executor, registrarList, components, logger2);
            created.componentRuntime.initialize(true);
            mlKitContext = instance;
        }
        return mlKitContext;
    }

    public final Object getComponent(Class cls) {
        // Once instance points elsewhere, calls on this older object fail this check.
        Preconditions3.checkState("MlKitContext has been deleted", instance == this);
        ComponentRuntime runtime = this.componentRuntime;
        Preconditions3.checkNotNull(runtime);
        return runtime.get(cls);
    }

    public final Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }
}
