// Stand-in for the binder proxy of the Play Store billing service. There is no Play Store here, so
// no service is ever bound (BillingConnection keeps it null); a call on a proxy reports the service gone.
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

public class BillingServiceProxy extends BillingService {
    public final IBinder remote;

    public BillingServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public void registerBundleCallback(String packageName, Bundle params, IBinder callback) throws RemoteException {
        throw new DeadObjectException("No Play Store billing service");
    }

    public Bundle sendBundleWithTag(int apiVersion, String packageName, String command, String scope, Bundle extras) throws RemoteException {
        throw new DeadObjectException("No Play Store billing service");
    }
}
