/*
 * Single-method callback that receives a CallbackPayload result.
 */
package unnamed;

public interface ResultCallback17 {
  void onResult(CallbackPayload result);
}
