/*
 * Declares three broadcast action strings. When the interface is initialized it registers them
 * with ConstantTable under key 3, each paired with the matching BillingIntentActions constant.
 */
package unnamed;

public interface BillingActions {
    String PURCHASES_UPDATED_ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    String LOCAL_PURCHASES_UPDATED_ACTION = "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED";
    String ALTERNATIVE_BILLING_ACTION = "com.android.vending.billing.ALTERNATIVE_BILLING";
    /**
     * Computed by calling logActions, so the registration runs as a side effect of initializing
     * this interface, and the value is always true.
     */
    boolean ACTIONS_LOGGED = logActions();
    /**
     * Always 0, taken from defaultCode.
     */
    int DEFAULT_CODE = BillingActions.defaultCode();

    static int defaultCode() {
        return 0;
    }

    static boolean logActions() {
        ConstantTable.register(3, new Object[]{PURCHASES_UPDATED_ACTION, BillingIntentActions.PURCHASES_UPDATED_ACTION,
                LOCAL_PURCHASES_UPDATED_ACTION, BillingIntentActions.LOCAL_PURCHASES_UPDATED_ACTION,
                ALTERNATIVE_BILLING_ACTION, BillingIntentActions.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
