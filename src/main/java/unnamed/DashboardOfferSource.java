package unnamed;

/**
 * Contract providing the billing handler, offer view holders and popup anchor data.
 */
public interface DashboardOfferSource {
    BillingHandler getBillingHandler();

    AdsOfferHolderView createViewHolder(androidx.recyclerview.widget.e parent);

    PopupAnchorRects getDataSource();
}
