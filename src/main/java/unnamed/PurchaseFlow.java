package unnamed;

public class PurchaseFlow {
    public PurchaseFlow(byte p0) {
    }
}
