/*
 * RecyclerView adapter that shows one row per DayItem. Each bound view is given a fixed width and
 * the item's text and icon, and is styled by whether the item is selected and whether the whole
 * list is highlighted. Holders come from a single layout, and all styling happens in
 * onBindViewHolder. The item list is the caller's own list, not a copy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public final class StreakAdapter extends RecyclerView.Adapter
{
    public final ArrayList items;
    /**
     * Width in pixels applied to every item view at bind time.
     */
    public final int itemWidth;
    /**
     * When true, every label is bold and uses text_color_9, whatever the selection.
     */
    public final boolean highlighted;
    /**
     * When true, the icons of selected items pop in with a scale animation on bind.
     */
    public final boolean animateSelected;
    public final Context context;
    public final LayoutInflater inflater;

    public StreakAdapter(Context context, ArrayList items, int width, boolean animateSelected, boolean highlighted) {
        this.context = context;
        this.items = items;
        this.itemWidth = width;
        this.animateSelected = animateSelected;
        this.highlighted = highlighted;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.streak_item_adapter_layout, parent, false);
        return new StreakViewHolder(layout);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        StreakViewHolder holder = (StreakViewHolder) rawHolder;
        // The list is indexed by the bind position argument, so items must hold exactly what
        // the adapter reports.
        final int adapterPosition = position;
        ImageView icon = holder.icon;
        DayItem item = (DayItem) items.get(adapterPosition);
        // The width is reset on every bind, so a recycled view always takes itemWidth.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = itemWidth;
        holder.itemView.setLayoutParams(lp);
        TextView label = holder.label;
        // Bold if the item is selected or the whole list is highlighted.
        label.setTypeface(item.selected || highlighted ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        label.setText(item.text);
        // Highlighting outranks selection: not highlighted and selected gives text_color_1,
        // neither gives text_color_2.
        int color = highlighted
                ? R.color.text_color_9
                : (item.selected ? R.color.text_color_1 : R.color.text_color_2);
        label.setTextColor(context.getColor(color));
        icon.setImageResource(item.iconRes);
        if(animateSelected && item.selected) {
            // Grows the icon from 0 to 110% about its centre over 500 ms after a 500 ms delay; the
            // end state is not kept, so the icon returns to normal size afterwards.
            Animation animation1 = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation1.setDuration(500L);
            animation1.setStartOffset(500L);
            animation1.setInterpolator(new AccelerateDecelerateInterpolator());
            icon.startAnimation(animation1);
        }
    }


}
