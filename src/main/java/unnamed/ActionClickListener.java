/*
 * Handles a click for a purchase button, with the stored action byte choosing what happens. Action
 * 0 starts a subscription purchase for the button's product, but only if none is already running
 * and a network is reported. When offline it shows a connection error dialog instead. Any other
 * action resets the button.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.norvotix.languages.R;

public final class ActionClickListener implements ClickHandler {
    public final byte action;
    public final PurchaseButton owner;

    public ActionClickListener(PurchaseButton owner, byte type) {
        this.action = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View subject) {
        byte action = this.action;
        PurchaseButton button = this.owner;
        switch (action) {
            case 0:
                if(!button.inProgress) {
                    if (AppUtils.getNetworkType(button.getContext()) != 0) {
                        // Set before the purchase starts, so a repeat tap while it runs fails the
                        // inProgress check and does nothing.
                        button.inProgress = true;
                        PurchaseManager2 billing = PurchaseManager2.getInstance(button.getContext());
                        billing.setPurchaseListener(new OnTopButtonClick(button, (byte) 5));
                        billing.startSubscriptionPurchase((Activity) button.getContext(), button.product);
                    } else {
                        new ErrorDialog().show(button.getContext(), button.getResources().getString(R.string.internet_connection_title), button.getResources().getString(R.string.internet_connection_message));
                    }
                }
                return;
            default:
                button.reset();
                return;
        }
    }
}
