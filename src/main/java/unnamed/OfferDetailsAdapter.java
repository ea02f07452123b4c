/*
 * Inflates one row layout per entry and fills its three text views at bind time. The highlighter
 * is read on every bind, so one set later changes only the rows bound after that.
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
 * The onboarding offer's details list (OnboardingOfferFragment3): one row per FieldEntry with its
 * title (key), its value and its note (label). The listener marks the price and the course name in
 * the row texts.
 */
public final class OfferDetailsAdapter extends RecyclerView.Adapter<OfferDetailsAdapter.RowHolder> {
    public final LayoutInflater inflater;
    /**
     * The list is held by reference, not copied, so changes to it need a notify call on the
     * adapter before they show.
     */
    public final ArrayList<FieldEntry> rows;
    public final byte kind;
    /**
     * Stays null until the owner assigns it; while it is null, rows show their raw value and
     * label.
     */
    public OfferDetailsHighlighter listener;

    public OfferDetailsAdapter(Context context, ArrayList<FieldEntry> rows, byte kind) {
        this.inflater = LayoutInflater.from(context);
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new RowHolder(inflater.inflate(R.layout.item_offer_details_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        FieldEntry row = rows.get(position);
        holder.title.setText(row.key);
        holder.value.setText(listener != null ? listener.highlight(row.value) : row.value);
        holder.note.setText(listener != null ? listener.highlight(row.label) : row.label);
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView value;
        public final TextView note;

        /**
         * The view ids are looked up once per holder, so binding does not search the view tree
         * again on every scroll.
         */
        public RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.offerRowTitleTxt);
            value = itemView.findViewById(R.id.offerRowValueTxt);
            note = itemView.findViewById(R.id.offerRowNoteTxt);
        }
    }
}
