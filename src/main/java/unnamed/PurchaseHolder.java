package unnamed;

/**
 * The screen a purchase was started from, kept for the purchase callbacks: on success the screen
 * refreshes, on a result it shows the outcome.
 */
public final class PurchaseHolder {
    public final AppFragment fragment;

    public PurchaseHolder(AppFragment fragment) {
        this.fragment = fragment;
    }
}
