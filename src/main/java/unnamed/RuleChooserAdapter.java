/*
 * RecyclerView adapter that shows a list of DashboardSubItem as fixed-width cards.
 * onCreateViewHolder inflates the card layout, forces its width and caches the card, title,
 * progress bar and examples views in the holder. onBindViewHolder fills those views from the item
 * and attaches a press listener whose release handler receives this adapter, the item and the
 * holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class RuleChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList items;
    public PairHolder listener;
    public final int itemWidth;
    public final int cardColor;

    public RuleChooserAdapter(int cardColor, int itemWidth, Context context, ArrayList<DashboardSubItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.cardColor = cardColor;
        this.itemWidth = itemWidth;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RuleChooserViewHolder holder = (RuleChooserViewHolder) viewHolder;
        // The item is looked up by the holder's current binding position, not by the index i
        // passed in.
        DashboardSubItem item = (DashboardSubItem) this.items.get(holder.getBindingAdapterPosition());
        // cardColor is a color resource id, resolved through the context on every bind.
        int color = this.context.getColor(this.cardColor);
        CardView cardView = holder.a;
        cardView.setCardBackgroundColor(color);
        TextViewCustom textViewCustom = holder.b;
        textViewCustom.setText(item.b);
        TextViewCustom textViewCustom2 = holder.d;
        textViewCustom2.setTextHtml(item.c);
        // The item's current value is scaled by 1000 and truncated, so 0.4567 sets progress 456.
        holder.c.setProgress((int) (item.d.current * 1000.0f));
        // Each bind attaches a new listener to itemView, so a recycled view gets one bound to its
        // new item.
        new PressFeedbackListener(holder.itemView, true).setReleaseHandler(new DispatchHolder((byte) 7, this, item, holder, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.alphabet_rules_item_choose_rule_layout, viewGroup, false);
        // Inflating with the parent but attachToRoot false creates layout params from the parent,
        // so getLayoutParams() is non-null here.
        view.getLayoutParams().width = this.itemWidth;
        RuleChooserViewHolder holder = new RuleChooserViewHolder(view);
        holder.a = (CardView) view.findViewById(R.id.cardView);
        holder.b = (TextViewCustom) view.findViewById(R.id.ruleTxt);
        holder.c = (CustomProgressBar) view.findViewById(R.id.progress);
        holder.d = (TextViewCustom) view.findViewById(R.id.rulesExamplesTxt);
        return holder;
    }
}
