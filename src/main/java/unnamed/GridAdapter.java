/*
 * Binds one list through one of two cell layouts chosen by kind, every cell forced to itemWidth
 * wide while its height stays as inflated. Kind 0 fills an achievement cell's icon, title and
 * dimming; any other kind fills a day label and colour and animates the bar's height as a fraction
 * of the bar area. CellHolder looks up the image, label and bar once per view, so each layout is
 * only read for the views its kind uses.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.List;

/**
 * Fixed-width cells of two grids. Kind 0: a row of achievements on the profile (AchievementData;
 * blanks, of type 0, keep their place empty; locked ones are dimmed). Kind 1: the seven day bars of
 * the daily goal graph (effectParams2), each growing from its previous height to its share of the
 * week's maximum, in the goal colour once the goal was reached.
 */
public final class GridAdapter extends RecyclerView.Adapter<GridAdapter.CellHolder> {
    /**
     * Used to load achievement icons and, for day bars, colours and dimensions.
     */
    public final Context context;
    public final List items;
    public final int itemWidth;
    /**
     * 0 picks the achievement layout and binding; any other value picks the day bar.
     */
    public final byte kind;
    // The achievements grid's item handler, set by the profile page.
    public Object handler;

    public GridAdapter(Context context, List items, int itemWidth, byte kind) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.grid_achievement_item : R.layout.graph_goal_day_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        view.setLayoutParams(params);
        return new CellHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        if (kind == 0) {
            AchievementData data = (AchievementData) items.get(position);
            // Visibility is reset each bind so a recycled blank cell shows again when it gets a
            // real achievement; INVISIBLE keeps the blank's place in the grid.
            boolean blank = data.type == 0;
            holder.itemView.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
            if (blank) return;
            Bitmap icon = data.getIcon(context);
            holder.image.setImageBitmap(icon);
            holder.label.setText(data.title);
            // Alpha is set on both sides so a recycled cell does not keep an earlier dimming.
            holder.itemView.setAlpha(data.unlocked ? 1f : 0.4f);
            return;
        }
        effectParams2 day = (effectParams2) items.get(position);
        holder.label.setText(day.label);
        // Today's label is bold; typeface is set each time so recycled cells lose it.
        holder.label.setTypeface(null, day.today ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        holder.bar.setBackgroundColor(context.getColor(day.goalReached ? R.color.streak_goal_progress_color : R.color.streak_goal_progress_bg_color));
        // The bar may use the cell height minus the label row, e.g. 120 px minus 20 px leaves 100
        // px.
        int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.graph_goal_height) - context.getResources().getDimensionPixelSize(R.dimen.graph_goal_label_height);
        // Values are fractions of that height; with 100 px, 0.3 to 0.75 grows the bar from 30 px
        // to 75 px over 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(day.previousValue, day.value);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = holder.bar.getLayoutParams();
            // At least 1 px, so a day with value 0 still shows a sliver.
            params.height = Math.max(1, Math.round((Float) a.getAnimatedValue() * maxHeight));
            holder.bar.setLayoutParams(params);
        });
        // A new animator starts on every bind, so each rebind replays the growth from
        // previousValue.
        animator.start();
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;
        public final View bar;

        public CellHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            label = view.findViewById(R.id.titleTxt);
            bar = view.findViewById(R.id.goalBar);
        }
    }
}
