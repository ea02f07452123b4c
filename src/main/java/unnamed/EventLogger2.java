/*
 * Bridges failure and parameter-drop callbacks into the measurement service: network failures are
 * forwarded unchanged, while dropped parameters become reporter events.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class EventLogger2 implements KeyManager, ParamDropListener {
    public final MeasurementService logger;

    public EventLogger2(MeasurementService logger) {
        this.logger = logger;
    }

    @Override
    public final void onFailure(String kee, int oldVersionSeconds, IOException reason, byte[] transaction, Map snapShot) {
        logger.onNetworkResponse(kee, oldVersionSeconds, reason, transaction, snapShot);
    }

    /**
     * Replaces a null reason or value with an empty string and makes sure the reporter is
     * initialized before reporting; the final argument passed is always zero.
     */
    public final void logEvent(int type, String reason, String param, String value) {
        String param2 = reason != null ? reason : "";
        ErrorReporter reporter = logger.reporter;
        MeasurementService.ensureInitialized(reporter);
        reporter.report(param2, param, value != null ? value : "", type, 0L);
    }

    @Override
    public final void onParamDropped(String name, String msg) {
        logEvent(1, name, "param_dropped_count", msg);
    }
}
