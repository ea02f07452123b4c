// Stand-in for the callback of the support library's list diff: sizes and item comparisons.
package unnamed;

public abstract class DiffCallback {
    public abstract int getOldListSize();

    public abstract int getNewListSize();

    public abstract boolean areItemsTheSame(int oldPosition, int newPosition);

    public abstract boolean areContentsTheSame(int oldPosition, int newPosition);

    public Object getChangePayload(int oldPosition, int newPosition) {
        return null;
    }
}
