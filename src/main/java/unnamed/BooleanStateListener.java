/*
 * Callback that receives a single boolean each time a watched state changes.
 */
package unnamed;

public interface BooleanStateListener {
    void onStateChanged(boolean z);
}
