package unnamed;

/**
 * A list adapter whose rows report taps to clickListener; an options list also keeps the selected
 * row and tells selectionListener (the dialog that shows it).
 */
public abstract class BaseListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Object clickListener;
    public Object selectionListener;
    public int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
