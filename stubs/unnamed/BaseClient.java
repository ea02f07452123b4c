// Stand-in for Play services' base client (GmsClient): the service interface it is bound to. With no Play services
// here it is never bound, so there is none.
package unnamed;

import android.os.IInterface;

public class BaseClient {
    public IInterface service;

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
