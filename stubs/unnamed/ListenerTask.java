// Stand-in for Tag Manager's task that hands a measurement event to its containers (renamed). Tag Manager has no
// containers on this machine, so the event is accepted and dropped.
package unnamed;

import android.os.Bundle;

public final class ListenerTask implements Runnable {
    public final MeasurementEventListenerStub listener;
    public final String eventName;
    public final Bundle params;
    public final String origin;
    public final long timestamp;
    public final String scopeOrigin;
    public final byte kind;

    public ListenerTask(MeasurementEventListenerStub listener, String eventName, Bundle params, String origin, long timestamp,
            String scopeOrigin, byte kind) {
        this.listener = listener;
        this.eventName = eventName;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
        this.scopeOrigin = scopeOrigin;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
