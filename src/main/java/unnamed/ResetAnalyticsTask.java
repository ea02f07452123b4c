/*
 * A task that, when run, resets analytics data on the host's event service, choosing between two
 * calls by the service's version.
 */
package unnamed;

import java.util.Objects;

public final class ResetAnalyticsTask extends TaskBase {
    public final AnalyticsHost state;

    public ResetAnalyticsTask(final AnalyticsHost state) {
        super(state, true);
        Objects.requireNonNull(state);
        this.state = state;
    }

    @Override
    public final void run() {
        final AnalyticsHost state = this.state;
        final long serviceVersion = state.serviceVersion;
        final EventService service = state.service;
        // Services from version 170 on also take the elapsed time
        if (serviceVersion >= 170L) {
            Preconditions2.checkNotNull(service);
            // Both values come from the task base class and are captured there, not read at run
            // time.
            service.resetAnalyticsDataWithElapsedTime(this.timestamp, this.elapsedRealtime);
            return;
        }
        // Older services receive only the timestamp; the elapsed time is dropped.
        Preconditions2.checkNotNull(service);
        service.resetAnalyticsData(this.timestamp);
    }
}
