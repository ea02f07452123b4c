package unnamed;

import android.view.View;

/**
 * Follows a purchase started from a buy button (kind 5: the single-product screen's button, dimmed
 * while the purchase runs). Either way the purchase ends, the button is bright and usable again;
 * a completed purchase also closes the screen it was bought from.
 */
public final class ViewActionTask implements PurchaseListener {
    public final CallbackDispatcher dispatcher;
    public final View view;
    public final byte kind;

    public ViewActionTask(CallbackDispatcher dispatcher, View view, byte kind) {
        this.dispatcher = dispatcher;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onPurchase(PurchaseData purchase) {
        this.view.setAlpha(1.0f);
        PurchaseFragment fragment = (PurchaseFragment) this.dispatcher.target;
        if (fragment.getActivity() != null) {
            AppUtils.replaceFragmentSafely(fragment.getActivity(), fragment);
        }
    }

    @Override
    public final void onPurchaseFailed(StateEvent event) {
        this.view.setAlpha(1.0f);
    }
}
