// Stand-in for the Play services restore credential client. Without Play services nothing binds,
// so there is no service (null) until a binder is connected.
package unnamed;

import android.os.IBinder;

public class RestoreCredentialClient {
    public IBinder binder;

    public RestoreCredentialServiceProxy getService() {
        return binder == null ? null : new RestoreCredentialServiceProxy(binder);
    }
}
