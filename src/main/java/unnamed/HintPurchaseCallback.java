package unnamed;

/**
 * The answer to buying easy or smart hints with flowers in the hints store: like the other
 * flowers purchases, except that the progress dialog is only shown once the request goes out.
 */
public class HintPurchaseCallback extends PurchaseResultCallback {
    public final byte hintType;
    public final HintCard card;

    public HintPurchaseCallback(StoreHintsFragment fragment, ApiAdapter progressDialog, byte hintType, HintCard card, int flowers) {
        super(fragment, progressDialog, fragment.getContext(), card.count, fragment.getView(), card.price, flowers);
        this.hintType = hintType;
        this.card = card;
    }

    @Override
    public void onDenied() {
        if (context != null) {
            progressDialog.postShow(context);
        }
    }
}
