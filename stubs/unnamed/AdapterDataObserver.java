// Stand-in for the list library's adapter data observer (renamed RecyclerView.AdapterDataObserver): each change call does nothing unless a subclass overrides it.
package unnamed;

public abstract class AdapterDataObserver {
    public void onChanged() {
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onStateChanged() {
    }
}
