package unnamed;

import android.content.Context;
import android.view.View;

public class PurchaseResultCallback {
    public PurchaseResultCallback(StoreHintsFragment p0, ApiAdapter p1, Context p2, View p3, int p4, int p5, int p6) {
    }
}
