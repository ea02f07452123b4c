/*
 * Callback that receives one ResultPayload per call.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(ResultPayload ad);
}
