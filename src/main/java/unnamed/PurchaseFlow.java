package unnamed;

import android.content.Context;

public class PurchaseFlow {
    public PurchaseFlow(byte p0) {
    }

    public void sendCourseRequest(Context p0, int p1, PurchaseResultCallback p2) {
    }

    public Object startBillingFlow(Context p0, GamePackage p1, PurchaseCallback p2) {
        return null;
    }
}
