// Stand-in for the billing library's BillingFlowParams: the products to buy, the account and profile ids they are
// bought for, and the subscription update (the old purchase's token) when one plan replaces another.
package unnamed;

import java.util.ArrayList;

public final class PurchaseFlowParams {
    public final ArrayList productParams;
    public final Object accountId;
    public final Object purchaseJson;
    public final Object updateParams;

    public PurchaseFlowParams(ArrayList productParams, Object accountId, Object purchaseJson, Object updateParams) {
        this.productParams = productParams;
        this.accountId = accountId;
        this.purchaseJson = purchaseJson;
        this.updateParams = updateParams;
    }
}
