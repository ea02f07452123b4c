/*
 * Holds one list row's views, looked up once by id when the holder is created, so binding code can
 * set them without repeated lookups. It also keeps the adapter that created it. findViewById gives
 * null for any id the row layout lacks.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class WordViewHolder extends RecyclerView.ViewHolder {

    public final WordAdapter adapter;
    public final TextViewCustom titleView;
    public final TextViewCustom subtitleView;
    // The row's pass on/off mark when the list lets words be picked.
    public final ImageView checkIcon;

    public WordViewHolder(WordAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        this.titleView = item.findViewById(R.id.text);
        this.subtitleView = item.findViewById(R.id.text2);
        this.checkIcon = item.findViewById(R.id.check_icon);
    }
}
