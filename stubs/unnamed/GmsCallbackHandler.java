// Stand-in for Play services' client callback that runs once the service answers a connection (renamed
// GmsCallbackHandler): it holds the answer's status code and bundle; a subclass checks the connection and is told
// of a failed one.
package unnamed;

import android.os.Bundle;

public abstract class GmsCallbackHandler {
    public final Object client;
    public final int statusCode;
    public final Bundle bundle;

    public GmsCallbackHandler(Object client, int statusCode, Bundle bundle) {
        this.client = client;
        this.statusCode = statusCode;
        this.bundle = bundle;
    }

    public abstract boolean validateConnection();

    public abstract void notifyResult(ConnectionResult result);
}
