package unnamed;

/**
 * A product offered for purchase, as the billing manager's buy buttons name it (another name of
 * PurchaseInfo2 with nothing of its own).
 */
public class ProductInfo extends PurchaseInfo2 {
}
