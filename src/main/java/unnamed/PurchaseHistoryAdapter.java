/*
 * Binds the purchase history rows and drives their paging. Each page given to setItems replaces a
 * trailing load-more row (type 0) and is appended after the earlier rows. Binding that row calls
 * the fragment's loadHistory for the next page. All rows come from one layout: a real row shows
 * its icon, text and date, and the load-more row shows only its spinner.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Rows of the purchase history: icon, text and date of each purchase. The empty item (type 0) is
 * the load-more row: it shows a spinner and, once bound, asks the screen for the next page.
 */
public final class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.RowHolder> {
    public final PurchaseHistoryFragment fragment;
    /**
     * The adapter keeps its own list; setItems appends to it rather than replacing it.
     */
    public final ArrayList<PurchaseHistoryItem> items = new ArrayList<>();

    public PurchaseHistoryAdapter(PurchaseHistoryFragment fragment, ArrayList items) {
        this.fragment = fragment;
        setItems(items);
    }

    // A new page replaces the load-more row at the end with its rows.
    public final void setItems(ArrayList newItems) {
        // Only a type 0 row at the very end is removed, and any elsewhere stays. For example, [a,
        // b, loading] plus [c, loading] gives [a, b, c, loading].
        if (!this.items.isEmpty() && this.items.get(this.items.size() - 1).type == 0) {
            this.items.remove(this.items.size() - 1);
        }
        // A null page only drops the load-more row, so no further page is requested by binding.
        if (newItems != null) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        PurchaseHistoryItem item = this.items.get(position);
        boolean loadMore = item.type == 0;
        holder.loading.setVisibility(loadMore ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the icon's space in the row when there is no icon to
        // show.
        holder.icon.setVisibility(loadMore || item.iconRes == 0 ? View.INVISIBLE : View.VISIBLE);
        if (!loadMore && item.iconRes != 0) {
            holder.icon.setImageResource(item.iconRes);
        }
        holder.text.setText(loadMore ? "" : item.text);
        // The date is taken as a millisecond timestamp and formatted with the device's date
        // format.
        holder.date.setText(loadMore ? "" : DateFormat.getDateFormat(holder.itemView.getContext()).format(item.date));
        // The next page is requested every time this row is bound, not just once; without a
        // fragment view nothing is requested.
        if (loadMore && this.fragment.getView() != null) {
            this.fragment.loadHistory(this.fragment.getView());
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;
        public final TextView date;
        public final View loading;

        public RowHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.historyIcon);
            this.text = (TextView) itemView.findViewById(R.id.historyText);
            this.date = (TextView) itemView.findViewById(R.id.historyDate);
            this.loading = itemView.findViewById(R.id.historyLoading);
        }
    }
}
