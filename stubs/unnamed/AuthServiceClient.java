// Stand-in for the Play services client of the phone sign-in service. Without Play services
// nothing binds, so there is no service (null) until a binder is connected.
package unnamed;

import android.os.IBinder;

public class AuthServiceClient extends ServiceClient {
    public IBinder binder;

    @Override
    public Object getService() {
        return binder == null ? null : new AuthServiceProxy(binder);
    }
}
