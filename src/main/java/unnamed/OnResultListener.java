package unnamed;

/** What the games' dispatchers answer as a OnResultListener; its purchase result methods are PurchaseListener's. */
public interface OnResultListener {
}
