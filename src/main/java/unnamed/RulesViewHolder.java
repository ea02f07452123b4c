package unnamed;

/** Row of the alphabet rules list. */
public class RulesViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RulesViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
