package unnamed;

/** A row of an options list (the earning options of BaseListAdapter); its position comes from RecyclerView. */
public class OptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public OptionViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
