/*
 * Shows the HintCard entries of the dialog's hintItems, each row with its easy and smart counts
 * formatted through AppUtils, its price text and a radio button. The selected field alone decides
 * the radio state: a tap stores the row's position and redraws every row, so one button stays
 * checked. The count is read from hintItems each time, capped at two unless showAllOffers is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * The hint packages of the hints dialog (HintsBuyDialog.hintItems, HintCards): the first two until the "other offer"
 * text asks for all (showAllOffers). A tap selects a package; the buy button buys the selected one.
 */
public final class HintOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HintsBuyDialog dialog;
    public final Context context;
    public boolean showAllOffers;
    public int selected = 0;

    public HintOffersAdapter(HintsBuyDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null hintItems counts as empty. Example: five offers show 2 rows until showAllOffers
        // is true, then 5.
        int count = dialog.hintItems != null ? dialog.hintItems.size() : 0;
        return showAllOffers ? count : Math.min(count, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.hints_dialog_offer_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HintCard card = (HintCard) dialog.hintItems.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.hintOfferCounts)).setText(context.getString(R.string.hint_offer_counts,
                AppUtils.formatNumber(card.easyCount, true), AppUtils.formatNumber(card.smartCount, true)));
        ((TextView) row.findViewById(R.id.hintOfferPrice)).setText(card.priceText);
        ((RadioButton) row.findViewById(R.id.hintOfferRadio)).setChecked(position == selected);
        row.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because rows can
            // move; NO_POSITION means the row has no adapter position, and the tap is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                selected = at;
                notifyDataSetChanged();
            }
        });
    }
}
