/*
 * Runs one GaugeManager call for a session on whatever thread executes it. The kind byte chooses
 * the call.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeTask
implements Runnable {
    public final GaugePayload payload;
    public final GaugeManager manager;
    public final String sessionId;
    public final byte kind;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, GaugePayload gaugePayload, byte kind) {
        this.kind = kind;
        this.manager = gaugeManager;
        this.sessionId = sessionId;
        this.payload = gaugePayload;
    }

    @Override
    public final void run() {
        // Kind 0 calls GaugeManager.d, and any other kind calls GaugeManager.a. Both receive the
        // same manager, session id and payload.
        switch (this.kind) {
            default: {
                GaugeManager.a(this.manager, this.sessionId, this.payload);
                break;
            }
            case 0: {
                GaugeManager.d(this.manager, this.sessionId, this.payload);
            }
        }
    }
}
