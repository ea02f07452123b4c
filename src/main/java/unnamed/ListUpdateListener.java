/*
 * Callbacks for list changes: ranges changed with a payload, ranges inserted or removed, and
 * single moves.
 */
package unnamed;

public abstract interface ListUpdateListener
{
    public abstract void onChanged(int position, int count, Object payload);

    public abstract void onInserted(int position, int count);

    public abstract void onMoved(int fromPosition, int toPosition);

    public abstract void onRemoved(int position, int count);
}
