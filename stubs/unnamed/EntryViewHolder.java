// Stand-in for a renamed library list row holder (BaseListAdapter's rows).
package unnamed;

import android.view.View;

public class EntryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public EntryViewHolder(View itemView) {
        super(itemView);
    }
}
