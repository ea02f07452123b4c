package unnamed;

/** The payload of a promo dialog: the promo manager whose callback and dialog it clears on close. */
public final class PromoDialogHandler {
    public final PromoDialogManager promoManager;

    public PromoDialogHandler(PromoDialogManager promoManager) {
        this.promoManager = promoManager;
    }
}
