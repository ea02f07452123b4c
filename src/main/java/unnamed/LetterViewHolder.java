/*
 * Binds one letter cell of a grid. The constructor finds the cell's container and text views and
 * stores them on the adapter. A click on the container asks the owning fragment to place that
 * letter at the clicked position, but only when the fragment allows clicks.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class LetterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter owner;

    public LetterViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        owner = adapter;
        // These views are written to adapter fields, so each new holder replaces the views stored
        // by the previous one.
        adapter.extra = (LinearLayout) view.findViewById(R.id.letter_container);
        adapter.aux = (TextViewCustom) view.findViewById(R.id.letter_text);
        ((LinearLayout) adapter.extra).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        StreamCacheHelper helper = (StreamCacheHelper) owner.owner;
        // Clicks do nothing while no helper is attached to the adapter.
        if (helper != null) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            AbcWriteFirstLetterFragment fragment = (AbcWriteFirstLetterFragment) helper.target;
            if (fragment.clickEnabled) {
                RecyclerView recycler = fragment.gridList;
                fragment.placeLetter((LinearLayout) recycler.getChildViewHolder(recycler.getChildAt(bindingAdapterPosition)).itemView.findViewById(R.id.letter_container), bindingAdapterPosition, 1);
            }
        }
    }
}
