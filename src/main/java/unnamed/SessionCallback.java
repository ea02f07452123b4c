package unnamed;

import android.os.Bundle;

public final class SessionCallback extends BaseSessionCallback {
    public final SessionOwner owner;

    public SessionCallback(final SessionOwner sessionOwner, int i, Bundle bundle) {
        super(sessionOwner, i, bundle);
        this.owner = sessionOwner;
    }

    @Override
    public final boolean onReady() {
        // Readiness goes through the same report channel as results, using the fixed ClientConnectionResult.f value.
        this.owner.progressCallbacks.onReportResult(ClientConnectionResult.f);
        return true;
    }

    @Override
    public final void onResult(ClientConnectionResult connectionResult) {
        this.owner.progressCallbacks.onReportResult(connectionResult);
        System.currentTimeMillis();
    }
}
