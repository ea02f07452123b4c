/*
 * Callback interface that receives a single boolean outcome through onResult.
 */
package unnamed;

public interface ResultCallback15 {

    void onResult(boolean result);
}
