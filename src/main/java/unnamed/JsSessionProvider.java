/*
 * Builds a new ChallengeState on every get call. It reads the pipeline, map, TypeHolder, cache
 * source, Application, ApplicationHolder and LogSource from their providers, and adds two new
 * RenewableTimer objects made with mode 0. Nothing is cached here, so each call queries every
 * provider again and returns a distinct object.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

public final class JsSessionProvider implements Provider {
    public final Provider appSource;
    public final Provider cmSource;
    public final Provider clockSource;
    public final Provider mapSource;
    public final LazyProvider amSource;
    public final LazyProvider logSource;
    public final LazyProvider sessionSource;

    public JsSessionProvider(LazyProvider pSessionSource, Provider pMapSource, LazyProvider pAmSource, Provider pCmSource, Provider pAppSource, Provider pClockSource, LazyProvider pLogSource) {
        super();
        sessionSource = pSessionSource;
        mapSource = pMapSource;
        amSource = pAmSource;
        cmSource = pCmSource;
        appSource = pAppSource;
        clockSource = pClockSource;
        logSource = pLogSource;
    }

    @Override
    public Object get() {
        // The session, map and am sources are read first, then the cm source, then the app, clock
        // and log sources, in constructor argument order.
        PrefetchPipeline prefetchPipeline = (PrefetchPipeline) sessionSource.get();
        Map map = (Map) mapSource.get();
        TypeHolder typeHolder = (TypeHolder) amSource.get();
        // Each result gets its own pair of timers, so no two results share them.
        RenewableTimer counter = new RenewableTimer((byte) 0);
        RenewableTimer counter2 = new RenewableTimer((byte) 0);
        CacheSource cacheSource = (CacheSource) cmSource.get();
        ChallengeState challengeState = new ChallengeState(
                prefetchPipeline,
                map,
                typeHolder,
                counter,
                counter2,
                cacheSource,
                (Application) appSource.get(),
                (ApplicationHolder) clockSource.get(),
                (LogSource) logSource.get()
        );
        return challengeState;
    }
}
