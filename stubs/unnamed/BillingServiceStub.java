// Stand-in for Play Billing's service interface (IInAppBillingService, renamed) as the client calls it: whether a type
// is supported at an API level, and the purchases request with its bundle listener. There is no billing service on
// this machine, so nothing implements it.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class BillingServiceStub extends BillingService {
    public abstract int queryStatus(int apiVersion, String packageName, String type) throws RemoteException;

    public abstract void notifyBundleListener(String packageName, Bundle extras, PurchasesCallback callback) throws RemoteException;
}
