/*
 * RecyclerView view holder that looks up its text view and item layout once, when created, so that
 * binding code can reuse them on every pass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

public final class LaterViewHolder extends RecyclerView.ViewHolder
{
    public final LinearLayout itemLayout;
    public final TextView laterText;
    
    public LaterViewHolder(final View view) {
        super(view);
        this.laterText = (TextView)view.findViewById(R.id.later_txt);
        this.itemLayout = (LinearLayout)view.findViewById(R.id.item_voewl);
    }
}
