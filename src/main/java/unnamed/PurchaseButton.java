package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A button that buys one subscription plan (product). inProgress is set while its purchase flow
// runs; purchased once the purchase went through; refresh shows the state (bought plans dimmed).
public class PurchaseButton extends FrameLayout {
    public PurchaseInfo2 product;
    public boolean inProgress;
    public boolean purchased;

    public PurchaseButton(Context context) {
        super(context);
    }

    public PurchaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void refresh() {
        setEnabled(!purchased);
        setAlpha(purchased ? 0.5f : 1.0f);
    }

    public final void reset() {
        inProgress = false;
        refresh();
    }
}
