// Stand-in for a renamed library internal (BillingHelper); only the members the code calls.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import android.content.Intent;

public class BillingHelper {
    public static int getBillingResult(Intent a0, String a1) {
        return 0;
    }
    public static Object getInstance(HostActivity a0) {
        return null;
    }
    public boolean isTestingOverridesEnabled() {
        return false;
    }
    public void queryProducts(ArrayList a0) {
    }
    public void querySubscription(String a0) {
    }
    public void setPurchaseListener(BottomSheetController a0) {
    }
    public Object lock;
    public Object serviceConnection;
    public static int value;
    public Context context;

    public BillingHelper(Context context) {
        this.context = context;
    }
}
