package unnamed;

/** Row of the friends list. */
public class FriendViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FriendViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
