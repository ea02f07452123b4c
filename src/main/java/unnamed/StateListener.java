/*
 * Callback receiving the new boolean state when a change is reported.
 */
package unnamed;

public interface StateListener {

    void onStateChanged(boolean state);
}
