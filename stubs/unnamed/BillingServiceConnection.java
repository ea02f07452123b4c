// Stand-in for the service connection of the in-app billing v3 helper library: hands the bound
// billing service to its helper and drops it on disconnect.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

public class BillingServiceConnection implements ServiceConnection {
    public final Object helper;

    public BillingServiceConnection(Object helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (helper instanceof InAppBillingHelper) {
            ((InAppBillingHelper) helper).billingService = IInAppBillingService.Stub.asInterface(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (helper instanceof InAppBillingHelper) {
            ((InAppBillingHelper) helper).billingService = null;
        }
    }
}
