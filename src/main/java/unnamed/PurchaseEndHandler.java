package unnamed;

/**
 * Ties the store's courses tab to the subscription manager while a purchase is ending: when the
 * purchase state is refreshed, the manager refreshes this tab's lists and subscribe button.
 */
public final class PurchaseEndHandler {
    public final StoreCoursesTab fragment;

    public PurchaseEndHandler(StoreCoursesTab fragment) {
        this.fragment = fragment;
    }
}
