// Stand-in for the app events library's in-app purchase bridge listener: told when a product type's purchases change.
package unnamed;

public interface PurchaseListener2 {
    void onPurchaseEvent(PurchasesUpdatedEvent event);
}
