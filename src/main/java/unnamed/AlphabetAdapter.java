/*
 * Feeds a RecyclerView with one of two list kinds, chosen by the type byte given at construction:
 * 0 shows alphabet letters from AlphabetEntry items, and any other value shows rule lines from
 * AlphabetRuleItem items. The same byte drives the view type, the layout inflated and the binding,
 * so the holder built in onCreateViewHolder is always the one cast in onBindViewHolder. Clicks go
 * to ClickActionListener or RulesClickListener, and each one receives this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class AlphabetAdapter extends RecyclerView.Adapter {
    /**
     * Fixed mode selector. When it is 0, items must hold AlphabetEntry objects; otherwise they
     * must hold AlphabetRuleItem objects, or the casts during binding fail.
     */
    public final byte type;
    public final LayoutInflater inflater;
    public final BaseActivity context;
    public final ArrayList items;

    public AlphabetAdapter(BaseActivity context, ArrayList items, byte type) {
        this.type = type;
        // Both branches store the same values, so every type value ends up with the same context,
        // list and inflater.
        switch (type) {
            default:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                break;
            case 1:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            default:
                return this.items.size();
            case 1:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.type) {
            case 0:
                ArrayList items = this.items;
                AlphabetEntry entry = (AlphabetEntry) items.get(i);
                // Letters with the same entry type share a view type, and Objects.hashCode gives 0
                // for a null type. Other modes return the position, so each row gets its own view
                // type.
                return java.util.Objects.hashCode(entry.type);
            default:
                return i;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        byte type = this.type;
        LayoutInflater inflater = this.inflater;
        // The viewType argument is ignored and the layout depends only on the adapter mode, so in
        // mode 0 all entry types still get the letter layout.
        switch (type) {
            case 0:
                return new AlphabetViewHolder(inflater.inflate(R.layout.alphabet_abc_item_voc_cons_low_uper, parent, false));
            default:
                return new AnimatedView(inflater.inflate(R.layout.alphabet_rules_item_exceptions_result, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        byte type = this.type;
        switch (type) {
            case 0:
                AlphabetViewHolder alphabetHolder = (AlphabetViewHolder) holder;
                AlphabetEntry entry = (AlphabetEntry) items.get(position);

                LinearLayout container = alphabetHolder.itemView.findViewById(R.id.item_container);
                TextView letterText = (TextViewCustom) alphabetHolder.itemView.findViewById(R.id.letter_txt);
                ImageView soundIcon = alphabetHolder.itemView.findViewById(R.id.sound_icon);
                letterText.setText(String.valueOf(entry.letter));
                // The icon is made visible on every bind, so a recycled row never keeps a hidden
                // icon.
                soundIcon.setVisibility(View.VISIBLE);
                container.setOnClickListener(new ClickActionListener(this, entry, (byte) 0));
                return;
            default:
                AnimatedView ruleHolder = (AnimatedView) holder;
                AlphabetRuleItem rule = (AlphabetRuleItem) items.get(position);
                ruleHolder.label.setText(rule.text);
                // The position is captured when the row is bound, so the listener sees the index
                // from that bind.
                ruleHolder.itemView.setOnClickListener(new RulesClickListener(this, ruleHolder, position, (byte) 1));
        }
    }
}
