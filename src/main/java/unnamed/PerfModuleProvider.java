/*
 * Builds a new PerformanceTracer on every get call. It reads seven providers and casts each result
 * to the matching constructor parameter type: the app provider, two ListenerBase values, a task
 * source holder, the RemoteConfigManager, the config resolver and the SessionManager. Nothing is
 * cached here. A provider that returns the wrong type fails with ClassCastException at its cast.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfModuleProvider implements EventListener4 {
    public final PerfServiceProvider configResolverProvider;
    public final PerfComponentProvider hrProvider;
    public final PerfServiceProvider remoteConfigProvider;
    public final PerfComponentProvider sessionProvider;
    public final PerfServiceProvider sessionManagerProvider;
    public final PerfComponentProvider logProvider;
    public final PerfComponentProvider tsProvider;

    public PerfModuleProvider(PerfComponentProvider pSessionProvider, PerfComponentProvider pLogProvider, PerfComponentProvider pTsProvider, PerfComponentProvider pHrProvider, PerfServiceProvider pRemoteConfigProvider, PerfServiceProvider pConfigResolverProvider, PerfServiceProvider pSessionManagerProvider) {
        super();
        sessionProvider = pSessionProvider;
        logProvider = pLogProvider;
        tsProvider = pTsProvider;
        hrProvider = pHrProvider;
        remoteConfigProvider = pRemoteConfigProvider;
        configResolverProvider = pConfigResolverProvider;
        sessionManagerProvider = pSessionManagerProvider;
    }

    @Override
    public Object get() {
        // Argument order matters here. logProvider and hrProvider both yield ListenerBase, so
        // swapping them would still compile but would pass the wrong listeners.
        PerformanceTracer performanceTracer = new PerformanceTracer(
                (FirebaseAppProvider) sessionProvider.get(),
                (ListenerBase) logProvider.get(),
                (TaskSourceHolder) tsProvider.get(),
                (ListenerBase) hrProvider.get(),
                (RemoteConfigManager) remoteConfigProvider.get(),
                (PerfConfigResolver) configResolverProvider.get(),
                (SessionManager) sessionManagerProvider.get()
        );
        return performanceTracer;
    }
}
