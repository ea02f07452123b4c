package unnamed;

/**
 * The billing client's purchase flow that ModeTask works on (outside the build for now). The hints
 * store's flowers purchases, which were written under this name, are PurchaseManager's.
 */
public class PurchaseFlow {
}
