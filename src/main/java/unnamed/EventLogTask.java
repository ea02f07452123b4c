/*
 * Logs one analytics event through the host's event service when run, using event fields fixed at
 * construction. A null timestamp or elapsed time falls back to the creation values kept by the
 * base task. The host's service version decides which service call is made, so older services
 * never receive an elapsed time.
 */
package unnamed;

import android.os.Bundle;

public final class EventLogTask extends TaskBase {
    public final Long timestamp;
    public final Long elapsedTime;
    public final String eventName;
    public final String eventCategory;
    public final Bundle eventParams;
    public final boolean sendImmediately;
    public final boolean persistent;
    public final AnalyticsHost session;

    public EventLogTask(final AnalyticsHost session, final Long timestamp, final Long elapsedTime, final String eventName, final String eventCategory, final Bundle eventParams, final boolean sendImmediately, final boolean persistent) {
        super(session, true);
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
        this.eventName = eventName;
        this.eventCategory = eventCategory;
        this.eventParams = eventParams;
        this.sendImmediately = sendImmediately;
        this.persistent = persistent;
        this.session = session;
    }

    @Override
    public void run() {
        final Long liveTimestamp = timestamp;
        // A caller-supplied timestamp wins; null uses creationTime from the base task.
        final long n = (liveTimestamp == null) ? creationTime : liveTimestamp;
        final AnalyticsHost session = this.session;
        // Example: serviceVersion 157 or higher calls logEventWithElapsedTime, while 156 calls
        // logEvent and drops the elapsed time.
        if (session.serviceVersion >= 157L) {
            final Long elapsedTime = this.elapsedTime;
            final long elapsed = (elapsedTime == null) ? creationElapsedTime : elapsedTime;
            final EventService service = session.service;
            ObjectChecks.checkNotNull(service);
            service.logEventWithElapsedTime(eventName, eventCategory, eventParams, sendImmediately, persistent, n, elapsed);
        }
        else {
            final EventService service = session.service;
            ObjectChecks.checkNotNull(service);
            service.logEvent(eventName, eventCategory, eventParams, sendImmediately, persistent, n);
        }
    }
}
