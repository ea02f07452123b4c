/*
 * Results are delivered through the Handler given to the constructor, so onReceiveResult runs on
 * that handler's thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives in-app message results and reads the response code, purchase token and purchase id.
 */
public final class PurchaseResultReceiver extends ResultReceiver {

  public PurchaseResultReceiver(Handler handler) {
    super(handler);
  }

  @Override
  public void onReceiveResult(int resultCode, Bundle resultData) {
    // A null bundle is ignored.
    if (resultData != null) {

      int billingValue = BillingHelper.value;

      // Defaults to 0 when the bundle has no response code.
      int responseCode =
          resultData.getInt("IN_APP_MESSAGE_RESPONSE_CODE", 0);

      // getString yields null when the key is absent.
      String purchaseToken =
          resultData.getString("IN_APP_MESSAGE_PURCHASE_TOKEN");

      String purchaseId =
          resultData.getString("IN_APP_MESSAGE_PURCHASE_ID");
    }
  }
}
