/*
 * Binder interface with one remote call reporting completion.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void notifyComplete() throws RemoteException;
}
