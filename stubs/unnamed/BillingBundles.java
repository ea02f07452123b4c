// Stand-in for a renamed Play services / Firebase internal (BillingBundles); only the members the code calls.
package unnamed;

public class BillingBundles {
    // The reply bundle of a failed call: the result's code and message, and why the call failed.
    public static android.os.Bundle createBundle(int logReason, StateEvent result) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("RESPONSE_CODE", result.code);
        bundle.putString("DEBUG_MESSAGE", result.message);
        bundle.putInt("LOG_REASON", logReason);
        return bundle;
    }
}
