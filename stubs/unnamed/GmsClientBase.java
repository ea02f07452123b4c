// Stand-in for Play services' base client (renamed GmsClientBase): its connection state (1 disconnected, 2 connecting,
// 3 connected but not yet set up, 4 connected) with the service interface it holds, and the callbacks that hear of
// the connection.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GmsClientBase {
    public final Object lock = new Object();
    public int state = 1;
    public IInterface service;
    public ConnectionResult lastConnectionResult;
    public ConnectedCallback connectionCallbacks;
    public ConnectionFailedCallback connectionFailedListener;

    public abstract String getServiceDescriptor();

    public abstract IInterface createServiceInterface(IBinder binder);

    // Moves to the new state, holding the service interface, only from the expected one.
    public boolean replaceState(int expected, int state, IInterface service) {
        synchronized (lock) {
            if (this.state != expected) {
                return false;
            }
            this.state = state;
            this.service = service;
            return true;
        }
    }
}
