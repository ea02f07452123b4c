package unnamed;

/**
 * Contract providing the billing handler, offer view holders and popup anchor data.
 */
public interface DashboardOfferSource {
    // The implementers hand out unrelated types (TypedDispatcher, FeatureFlags), so the three answer Object.
    Object getBillingHandler();

    Object createViewHolder(androidx.recyclerview.widget.e parent);

    Object getDataSource();
}
