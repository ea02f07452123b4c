// Stand-in for com.android.billingclient.api.ProxyBillingActivityV2, which this build does not have.
package com.android.billingclient.api;

import android.os.ResultReceiver;

public class ProxyBillingActivityV2 {
    public static ResultReceiver B;

    public void finish() {
    }

    public ResultReceiver g;

    public static Object U;

    public static ResultReceiver P;

    public static ResultReceiver A;
}
