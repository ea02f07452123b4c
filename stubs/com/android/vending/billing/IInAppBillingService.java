// Stand-in for the Play Store's in-app billing service interface (AIDL, API 3). The Play Store
// cannot be had here: the service answers every call unpaid, as billing unavailable.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;

public interface IInAppBillingService {
    /** RESPONSE_CODE for billing that the device does not offer. */
    int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

    final class Stub {
        /** The bound service, seen through this interface; it owns nothing for anyone. */
        public static IInAppBillingService asInterface(IBinder binder) {
            return (apiVersion, packageName, type, continuationToken) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
                return bundle;
            };
        }
    }
}
