/*
 * Scroll callbacks that do nothing by default, so a subclass overrides only the ones it needs.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
