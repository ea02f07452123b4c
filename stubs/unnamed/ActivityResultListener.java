// Stand-in for the activity-result callback of the billing flow: told the result of the
// purchase screen it launched.
package unnamed;

public interface ActivityResultListener {
    void handleBillingResult(Object result);
}
