// Stand-in for a renamed Play services / Firebase internal (PurchaseLogger); only the members the code calls.
package unnamed;

public class PurchaseLogger {
    // Logs one product of a purchase query.
    public static void logEntry(String productId, String details, boolean subscription, int productType, boolean fetched) {
        android.util.Log.d("PurchaseLogger", productId + " (" + (subscription ? "subscription" : "in-app") + ", type " + productType
                + (fetched ? ", fetched" : ", not fetched") + "): " + details);
    }

    // The Play Store's legacy in-app billing service that the Facebook SDK binds; no Play Store here, so none.
    public static Object billingService;

    // Logs the purchases (their JSON) of one query; subscriptions are logged as such.
    public static void log(android.content.Context context, java.util.ArrayList purchases, boolean subscriptions) {
        if (purchases == null) {
            return;
        }
        for (Object purchase : purchases) {
            android.util.Log.d("PurchaseLogger", (subscriptions ? "subscription " : "in-app ") + purchase);
        }
    }
}
