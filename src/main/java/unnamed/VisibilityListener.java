/*
 * Single-method callback that receives a boolean enabled flag.
 */
package unnamed;

public interface VisibilityListener {

	void onEnabledChanged(boolean enabled);
}
