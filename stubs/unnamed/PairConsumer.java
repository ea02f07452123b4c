// Stand-in for Play services' RemoteCall (renamed): run against the connected client, completing the task
// completion source; a failed binder call throws RemoteException, as in the library.
package unnamed;

import android.os.RemoteException;

public interface PairConsumer {
    void accept(Object first, Object second) throws RemoteException;
}
