package unnamed;

import com.norvotix.activities.MainActivity;

public class PurchaseResultListener {
    public PurchaseResultListener(PromoDialogManager p0, MainActivity p1) {
    }
}
