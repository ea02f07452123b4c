package unnamed;

/** Row of a language packs list. */
public class PackViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PackViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
