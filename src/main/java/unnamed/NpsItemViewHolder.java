/*
 * NpsItemViewHolder keeps references to three views of one list row. It looks them up once in the
 * constructor, so later binding can reuse them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class NpsItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextViewCustom text;
    public final LinearLayout itemContainer;
    public final TextViewCustom textTop;

    public NpsItemViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the row layout lacks that id, so each field may be null.
        this.itemContainer = itemView.findViewById(R.id.nps_item_container);
        this.textTop = itemView.findViewById(R.id.nps_item_text_top);
        this.text = itemView.findViewById(R.id.nps_item_text);
    }
}
