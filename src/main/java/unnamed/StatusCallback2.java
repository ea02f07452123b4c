/*
 * Binder interface that receives a status string and flag and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback2 extends IInterface {

    void onStatusChanged(String status, boolean flagged) throws RemoteException;

}
