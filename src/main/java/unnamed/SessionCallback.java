/*
 * Forwards session events to the owner's progressCallbacks. onReady reports
 * ConnectionResult.RESULT_SUCCESS and returns true. onResult passes the given result on unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class SessionCallback extends BaseSessionCallback {
    public final SessionOwner owner;

    /**
     * The owner goes to the superclass and is also kept here to reach its progressCallbacks.
     */
    public SessionCallback(final SessionOwner sessionOwner, int i, Bundle bundle) {
        super(sessionOwner, i, bundle);
        this.owner = sessionOwner;
    }

    @Override
    public final boolean onReady() {
        // Readiness goes through the same report channel as results, using the fixed ConnectionResult.RESULT_SUCCESS value.
        this.owner.progressCallbacks.onReportResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        this.owner.progressCallbacks.onReportResult(connectionResult);
        System.currentTimeMillis();
    }
}
