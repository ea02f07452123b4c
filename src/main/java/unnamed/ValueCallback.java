/*
 * Callback with a single method that receives a CallbackPayload result.
 */
package unnamed;

public interface ValueCallback {
    void onValueReceived(CallbackPayload result);
}
