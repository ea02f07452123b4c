// Stand-in for the renamed callback of a service connection session: told when the connection is ready and of each
// connection result.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseSessionCallback {
    public final Object session;
    public final int statusCode;
    public final Bundle resolution;

    public BaseSessionCallback(Object session, int statusCode, Bundle resolution) {
        this.session = session;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract boolean onReady();

    public abstract void onResult(ConnectionResult connectionResult);
}
