package unnamed;

import com.norvotix.activities.MainActivity;

public class PurchaseResultListener implements InfoDialogListener {
    public PurchaseResultListener(PromoDialogManager p0, MainActivity p1) {
    }

    @Override
    public void onDismiss() {
    }
}
