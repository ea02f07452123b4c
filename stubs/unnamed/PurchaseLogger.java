// Stand-in for a renamed Play services / Firebase internal (PurchaseLogger); only the members the code calls.
package unnamed;

public class PurchaseLogger {
    // Logs one product of a purchase query.
    public static void logEntry(String productId, String details, boolean subscription, int productType, boolean fetched) {
        android.util.Log.d("PurchaseLogger", productId + " (" + (subscription ? "subscription" : "in-app") + ", type " + productType
                + (fetched ? ", fetched" : ", not fetched") + "): " + details);
    }
}
