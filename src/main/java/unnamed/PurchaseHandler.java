package unnamed;

public class PurchaseHandler {
}
