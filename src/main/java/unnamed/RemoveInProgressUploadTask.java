/*
 * Supplier that removes pending reports matching the session id and, if any were removed, flushes
 * the remaining list to the controller's store. It returns FALSE, with an error logged, only when
 * that flush fails, and TRUE otherwise.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class RemoveInProgressUploadTask implements Supplier {
    public final KeyParts controller;
    public final String sessionId;

    public RemoveInProgressUploadTask(KeyParts controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public final Object get() {
        KeyParts controller = this.controller;

        ArrayList reports = (ArrayList) controller.pendingReports;
        // removeIf returns false when nothing matched, so no flush runs and the result is TRUE.
        if (reports.removeIf(new ReportFilter(sessionId, (byte) 2))) {
            ServiceContainer cache = (ServiceContainer) controller.store;
            if (!KeyParts.flush(cache, reports)) {
                Log.e("FirebaseCrashlytics", "Unable to remove and flush an in progress upload", null);
                return Boolean.FALSE;
            }
        }

        return Boolean.TRUE;
    }
}
