package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.g;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The option lists of the onboarding, goal and review screens, one row per item, by kind:
 * single choice (3 streak goal, 4 daily or streak goal, 6 type-3 options, 7 course amount,
 * 8 video ads trial) where a tap selects only that row, and ticked lists (2 favourite words or
 * phrases, 9 alphabet letters) where a tap ticks or unticks a row. Items are OptionItem,
 * ChoiceItem, LabeledCode, LetterItem, GameItem or TopicItem (the review's letters).
 */
public final class OptionAdapter extends androidx.recyclerview.widget.c {

    /** Told the option chosen: fromButton is false for a row tap, option is the row item's code. */
    public interface SelectionListener {
        void onOptionSelected(boolean fromButton, int option);
    }

    public final Context context;
    public final ArrayList items;
    public final byte kind;
    // Who hears a choice: listener (kinds 4, 7), itemListener (3), itemClickListener (6),
    // clickListener (8); a tick goes to actionCallback's target (2); dispatcher's target is what the row tap of kind 9
    // (OfferHandler) reads.
    public Object listener;
    public Object itemListener;
    public Object itemClickListener;
    public Object clickListener;
    public Object actionCallback;
    public Object dispatcher;

    public OptionAdapter(Context context, ArrayList items, byte kind) {
        this.context = context;
        this.items = items != null ? items : new ArrayList();
        this.kind = kind;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final boolean isTickList() {
        return kind == 2 || kind == 9;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final g onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionRowHolder(LayoutInflater.from(context).inflate(R.layout.option_row_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(g holder, int position) {
        OptionRowHolder row = (OptionRowHolder) holder;
        Object item = items.get(position);
        String title = null;
        String description = null;
        int icon = 0;
        boolean selected = false;
        if (item instanceof OptionItem) {
            OptionItem option = (OptionItem) item;
            title = option.title;
            description = option.description != null ? option.description : option.label;
            icon = option.icon;
            selected = option.checked;
        } else if (item instanceof ChoiceItem) {
            ChoiceItem choice = (ChoiceItem) item;
            title = choice.label;
            description = choice.subtitle;
            icon = choice.imageId;
            selected = choice.selected;
        } else if (item instanceof LabeledCode) {
            LabeledCode code = (LabeledCode) item;
            title = code.label;
            // The onboarding lists keep the row's picture in count.
            icon = code.count;
            selected = code.selected;
        } else if (item instanceof LetterItem) {
            LetterItem letter = (LetterItem) item;
            title = letter.letter;
            selected = letter.selected;
        } else if (item instanceof GameItem) {
            GameItem game = (GameItem) item;
            title = game.title;
            selected = game.selected;
        } else if (item instanceof TopicItem) {
            TopicItem letter = (TopicItem) item;
            title = letter.title;
            selected = letter.selected;
        }
        row.title.setText(title);
        row.description.setText(description);
        row.description.setVisibility(description == null || description.isEmpty() || description.equals(title) ? View.GONE : View.VISIBLE);
        if (icon != 0) {
            row.icon.setImageResource(icon);
            row.icon.setVisibility(View.VISIBLE);
        } else {
            row.icon.setVisibility(View.GONE);
        }
        row.check.setChecked(selected);
        row.itemView.setSelected(selected);
        if (kind == 9) {
            // The alphabet review's letters: a tap ticks the letter through OfferHandler's row tap (a kind its
            // onViewClicked has no case for), which the review screen's select-all and review button follow.
            new PressFeedbackListener(row.itemView, true).setReleaseHandler(new OfferHandler(this, row, (byte) 28));
        } else {
            row.itemView.setOnClickListener(new RowClick(this, row));
        }
        if (kind == 7 && listener instanceof TaggedListener) {
            // The onboarding's course-amount list: the first commit's row click stores the level and enables Continue.
            ScreenPresenter presenter = new ScreenPresenter();
            presenter.adapter = this;
            row.itemView.setOnClickListener(new OptionClickListener2(presenter, position, item, (byte) 4));
        }
    }

    // The code a listener hears for an item.
    static int codeOf(Object item) {
        if (item instanceof OptionItem) return ((OptionItem) item).kind;
        if (item instanceof ChoiceItem) return ((ChoiceItem) item).code;
        if (item instanceof LabeledCode) return ((LabeledCode) item).code;
        if (item instanceof LetterItem) return ((LetterItem) item).index;
        if (item instanceof GameItem) return ((GameItem) item).gameId;
        return -1;
    }

    static boolean isSelected(Object item) {
        if (item instanceof OptionItem) return ((OptionItem) item).checked;
        if (item instanceof ChoiceItem) return ((ChoiceItem) item).selected;
        if (item instanceof LabeledCode) return ((LabeledCode) item).selected;
        if (item instanceof LetterItem) return ((LetterItem) item).selected;
        if (item instanceof GameItem) return ((GameItem) item).selected;
        return false;
    }

    static void setSelected(Object item, boolean selected) {
        if (item instanceof OptionItem) ((OptionItem) item).checked = selected;
        else if (item instanceof ChoiceItem) ((ChoiceItem) item).selected = selected;
        else if (item instanceof LabeledCode) ((LabeledCode) item).selected = selected;
        else if (item instanceof LetterItem) ((LetterItem) item).selected = selected;
        else if (item instanceof GameItem) ((GameItem) item).selected = selected;
    }

    public final int selectedCount() {
        int count = 0;
        for (Object item : items) {
            if (isSelected(item)) {
                count++;
            }
        }
        return count;
    }

    /** A row tap: a single-choice list selects that row only, a ticked list flips its tick. */
    public final void onRowTapped(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        if (isTickList()) {
            setSelected(item, !isSelected(item));
            notifyItemChanged(position);
            Object handler = kind == 2 ? actionCallback : dispatcher;
            Object target = handler instanceof ActionHandler ? ((ActionHandler) handler).target
                    : handler instanceof ActionDispatcher5 ? ((ActionDispatcher5) handler).target : null;
            if (target instanceof OnPageSelectedListener && item instanceof GameItem) {
                ((OnPageSelectedListener) target).onItemToggled((GameItem) item, selectedCount());
            } else if (target instanceof SelectionListener) {
                ((SelectionListener) target).onOptionSelected(false, selectedCount());
            }
            return;
        }
        for (Object other : items) {
            setSelected(other, false);
        }
        setSelected(item, true);
        notifyDataSetChanged();
        Object target = kind == 3 ? itemListener : kind == 6 ? itemClickListener : kind == 8 ? clickListener : listener;
        if (target instanceof SelectionListener) {
            ((SelectionListener) target).onOptionSelected(false, codeOf(item));
        } else if (target instanceof IndexSelectionListener) {
            // The onboarding's streak goal list (kind 4): the row's index picks the checkpoint.
            ((IndexSelectionListener) target).applyIndex(position, true);
        }
    }

    /** One row: its picture, title, description and tick. */
    public static final class OptionRowHolder extends g {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final CheckBox check;

        public OptionRowHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.optionIcon);
            this.title = view.findViewById(R.id.optionTitle);
            this.description = view.findViewById(R.id.optionDescription);
            this.check = view.findViewById(R.id.optionCheck);
        }
    }

    static final class RowClick implements View.OnClickListener {
        final OptionAdapter adapter;
        final OptionRowHolder row;

        RowClick(OptionAdapter adapter, OptionRowHolder row) {
            this.adapter = adapter;
            this.row = row;
        }

        @Override
        public void onClick(View view) {
            adapter.onRowTapped(row.getBindingAdapterPosition());
        }
    }
}
