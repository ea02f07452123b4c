/*
 * Callback reporting that a view scrolled, with horizontal and vertical deltas.
 */
package unnamed;

import android.view.View;

public interface ScrollListener {
	void onScrolled(View scrollableView, int dx, int dy);
}
