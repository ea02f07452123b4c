/*
 * Each BatteryGroup becomes one fixed-width cell whose count is the size of its items list. Taps
 * are not handled here: the cell passes the tapped view to whatever listener actionHandler holds
 * when the tap happens.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The statistics active words card's grid: one cell per review battery (BatteryGroup) of the side
 * the card's switch is on (tab 2 words, else phrases), with its title and item count. A tap goes
 * to the handler that actionHandler holds.
 */
public final class BatteryGridAdapter extends RecyclerView.Adapter<BatteryGridAdapter.CellHolder> {
    public final int tab;
    public final int cellWidth;
    public final Context context;
    /**
     * Holds BatteryGroup objects only; onBindViewHolder casts each element, so any other type
     * throws ClassCastException at bind time.
     */
    public final ArrayList groups;
    /**
     * Read at tap time, not bind time, so it may be assigned after cells are bound. While it is
     * null, or its target is not an OnOptionClickListener, taps do nothing.
     */
    public ViewActionHandler actionHandler;

    public BatteryGridAdapter(int tab, int cellWidth, Context context, ArrayList groups) {
        this.tab = tab;
        this.cellWidth = cellWidth;
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_battery_cell, parent, false);
        // Every cell gets the same width, cellWidth, and its height wraps its content; inflating
        // with attach false leaves adding the view to RecyclerView.
        view.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellHolder(view);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        BatteryGroup group = (BatteryGroup) groups.get(position);
        holder.title.setText(group.title);
        holder.count.setText(AppUtils.formatNumber(group.items.size(), true));
        // The listener gets only the tapped view, not the group or its position, so a receiver
        // that needs the battery must work it out from the view.
        holder.itemView.setOnClickListener(v -> {
            if (actionHandler != null && actionHandler.target instanceof OnOptionClickListener) {
                ((OnOptionClickListener) actionHandler.target).onOptionClick(v);
            }
        });
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView count;

        public CellHolder(View view) {
            super(view);
            title = view.findViewById(R.id.batteryTitleTxt);
            count = view.findViewById(R.id.batteryCountTxt);
        }
    }
}
