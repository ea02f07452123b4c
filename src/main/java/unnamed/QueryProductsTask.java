package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cancel flow's query of its subscription products (the plan and the family plan). Run once
 * the billing client is ready, or when its setup finishes with OK; the answer goes to the guard. A
 * query that the timeout already settled is not sent.
 */
public final class QueryProductsTask implements Runnable, BillingSetupListener {
    public final PurchaseManager2 client;
    public final AtomicBoolean completed;
    public final OfferQueryGuard guard;
    public final ArrayList productIds;
    public final byte kind;

    public QueryProductsTask(PurchaseManager2 client, AtomicBoolean completed, OfferQueryGuard guard, ArrayList productIds, byte kind) {
        this.client = client;
        this.completed = completed;
        this.guard = guard;
        this.productIds = productIds;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (completed.get()) {
            return;
        }
        ArrayList productParams = new ArrayList<>();
        for (Object sku : productIds) {
            ProductParamsBuilder builder = new ProductParamsBuilder();
            builder.productId = (String) sku;
            builder.productType = "subs";
            productParams.add(builder.build());
        }
        CallbackDispatcher dispatcher = new CallbackDispatcher((byte) 29);
        dispatcher.setProducts(productParams);
        ProductDetailsQuery request = dispatcher.toFlowCollector();
        client.billingClient.queryProductDetails(request, guard);
    }

    @Override
    public void onSetupFinished(BillingResponse response) {
        if (response.code == 0) {
            run();
        } else {
            guard.fail("Billing setup failed: " + response.code);
        }
    }

    @Override
    public void onServiceDisconnected() {
        guard.fail("Billing service disconnected");
    }
}
