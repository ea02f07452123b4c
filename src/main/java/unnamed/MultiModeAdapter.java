/*
 * RecyclerView adapter serving three list types chosen by mode. Mode 0 shows alphabet letters with
 * guide views aligned to the rendered font. Mode 1 shows checkable option cards of fixed width.
 * Mode 2, set by the first constructor, shows setting labels with one selected row. The fields
 * context, items and inflater hold different types in each mode, and every override switches on
 * mode and casts them, so the constructor used must match the mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public final class MultiModeAdapter extends RecyclerView.Adapter {
    public final byte mode;
    /**
     * A BaseActivity from the second constructor, or the String[] labels in mode 2.
     */
    public final Object context;
    /**
     * An ArrayList from the second constructor, or the float[] values in mode 2.
     */
    public final Object items;
    /**
     * A LayoutInflater from the second constructor, or the ContextProvider in mode 2.
     */
    public final Object inflater;
    /**
     * Cell width in pixels for the second constructor. Mode 2 compares each position against it to
     * pick the selected row, and the first constructor leaves it at 0.
     */
    public int itemWidth;

    public MultiModeAdapter(ContextProvider contextProvider, String[] labels, float[] values) {
        this.mode = (byte) 2;
        this.inflater = contextProvider;
        this.context = labels;
        this.items = values;
    }

    public MultiModeAdapter(byte mode, int i, BaseActivity baseActivity, ArrayList arrayList) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.context = baseActivity;
                this.items = arrayList;
                this.itemWidth = i;
                this.inflater = LayoutInflater.from(baseActivity);
                return;
            default:
                this.context = baseActivity;
                this.items = arrayList;
                this.inflater = LayoutInflater.from(baseActivity);
                // Outside mode 1, the passed width is used only on a landscape screen whose
                // tablete integer is not 1. Portrait or tablet screens use the fixed
                // upper_lower_container_size dimension.
                this.itemWidth = (baseActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE || baseActivity.getResources().getInteger(R.integer.tablete) == 1) ? baseActivity.getResources().getDimensionPixelSize(R.dimen.upper_lower_container_size) : i;
                return;
        }
    }

    @Override
    public final int getItemCount() {
        byte mode = this.mode;
        Object items = this.items;
        switch (mode) {
            case 0:
                // One position beyond the data. onBindViewHolder hides that cell's container,
                // which leaves a blank trailing cell.
                return ((ArrayList) items).size() + 1;
            case 1:
                return ((ArrayList) items).size();
            default:
                // The count comes from the label array, not the values array.
                return ((String[]) this.context).length;
        }
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        byte mode = this.mode;
        Object items = this.items;
        Object context = this.context;
        switch (mode) {
            case 0:
                AlphabetViewHolder alphabetViewHolder = (AlphabetViewHolder) holder;
                ArrayList arrayList = (ArrayList) items;
                if (arrayList.size() > position) {
                    AlphabetEntry entry = (AlphabetEntry) arrayList.get(position);
                    alphabetViewHolder.container.setVisibility(View.VISIBLE);
                    char letter = entry.letter;
                    Object text = entry.text;
                    // A zero letter marks a numeric entry, which shows its number. Otherwise the
                    // text is shown, unless it is null or one character long, in which case the
                    // letter itself is used.
                    if (letter != 0) {
                        if (text == null || entry.text.length() == 1) {
                            text = Character.valueOf(entry.letter);
                        }
                        alphabetViewHolder.letterText.setText(String.valueOf(text));
                    } else {
                        alphabetViewHolder.letterText.setText(String.valueOf(((AlphabetEntry) arrayList.get(position)).number));
                    }
                } else {
                    // The extra trailing position lands here and is hidden rather than removed, so
                    // it still takes up space.
                    alphabetViewHolder.container.setVisibility(View.INVISIBLE);
                }
                Rect rect = new Rect();
                TextView textView = alphabetViewHolder.letterText;
                View view = alphabetViewHolder.lowerView;
                View view2 = alphabetViewHolder.upperView;
                View view3 = alphabetViewHolder.bottomView;
                View view4 = alphabetViewHolder.middleView;
                // Measures a lowercase 'a' to place the guide views. rect.top is negative because
                // it is above the baseline; e.g. top -20 gives upperView a bottom margin of -19
                // and lowerView a top margin of -11.
                textView.getPaint().getTextBounds("a", 0, 1, rect);
                float height = rect.top;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view2.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, Math.round(height) + 1);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams2.setMargins(0, Math.round(height / 2.0f) - 1, 0, 0);
                view2.setLayoutParams(layoutParams);
                view.setLayoutParams(layoutParams2);
                // The middle and bottom guide views are pushed down by the full glyph height.
                float height2 = rect.height();
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) view4.getLayoutParams();
                layoutParams3.setMargins(0, Math.round(height2), 0, 0);
                view4.setLayoutParams(layoutParams3);
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) view3.getLayoutParams();
                layoutParams4.setMargins(0, Math.round(height2), 0, 0);
                view3.setLayoutParams(layoutParams4);
                // When the portrait_only flag is set, both dividers and the middle and bottom
                // guides are hidden. Nothing here makes them visible again, but the flag is the
                // same for every item.
                if (((BaseActivity) context).getResources().getBoolean(R.bool.portrait_only)) {
                    alphabetViewHolder.upperDivider.setVisibility(View.INVISIBLE);
                    view4.setVisibility(View.INVISIBLE);
                    alphabetViewHolder.lowerDivider.setVisibility(View.INVISIBLE);
                    view3.setVisibility(View.INVISIBLE);
                }
                alphabetViewHolder.itemView.setOnClickListener(new ModeClickListener((byte) 0));
                return;
            case 1:
                StreakViewHolder streakViewHolder = (StreakViewHolder) holder;
                // Reads the item by the holder's binding position rather than by the position
                // argument.
                OptionItem optionItem = (OptionItem) ((ArrayList) items).get(streakViewHolder.getBindingAdapterPosition());
                ViewGroup.LayoutParams layoutParams5 = streakViewHolder.itemView.getLayoutParams();
                layoutParams5.width = itemWidth;
                streakViewHolder.itemView.setLayoutParams(layoutParams5);
                streakViewHolder.label.setText(optionItem.title);
                BaseActivity baseActivity = (BaseActivity) context;
                streakViewHolder.label.setTextColor(baseActivity.getColor(optionItem.checked ? R.color.onb_text_4 : R.color.gray_spelling_txt_color));
                // The checked flag selects both the text colour and one of two background
                // drawables.
                streakViewHolder.container.setBackground(baseActivity.getDrawable(optionItem.checked ? 2131230980 : 2131230979));
                return;
            default:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
                String[] labels = (String[]) context;
                // Positions past the label array leave the title text as it was.
                if (position < labels.length) {
                    settingsViewHolder.title.setText(labels[position]);
                }
                // Both branches set the selected state and the check visibility, so a recycled
                // holder never keeps a stale selection.
                if (position == itemWidth) {
                    settingsViewHolder.itemView.setSelected(true);
                    settingsViewHolder.check.setVisibility(View.VISIBLE);
                } else {
                    settingsViewHolder.itemView.setSelected(false);
                    settingsViewHolder.check.setVisibility(View.INVISIBLE);
                }
                // The listener receives this adapter and the bound position.
                settingsViewHolder.itemView.setOnClickListener(new ItemClickListener3(this, position, (byte) 0));
                return;
        }
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        byte mode = this.mode;
        Object inflater = this.inflater;
        switch (mode) {
            case 0:
                // Each alphabet cell is made square at itemWidth.
                AlphabetViewHolder alphabetViewHolder = new AlphabetViewHolder(((LayoutInflater) inflater).inflate(R.layout.alphabet_abc_item_uppercase_lowercase, viewGroup, false));
                View findViewById = alphabetViewHolder.itemView.findViewById(R.id.item_cons);
                ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
                findViewById.setLayoutParams(layoutParams);
                return alphabetViewHolder;
            case 1:
                return new StreakViewHolder(((LayoutInflater) inflater).inflate(R.layout.onboarding_streak_item_adapter_layout, viewGroup, false));
            default:
                // Mode 2 inflates from the provider's context, because inflater holds the
                // ContextProvider rather than a LayoutInflater.
                return new SettingsViewHolder(LayoutInflater.from(((ContextProvider) inflater).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
        }
    }

    @Override 
    public final int getItemViewType(int i) {
        byte mode = this.mode;
        // Mode 0 reports view type 1 for every position; the other modes use the adapter default.
        if (mode != 0) {
            return super.getItemViewType(i);
        }
        return 1;
    }
}
