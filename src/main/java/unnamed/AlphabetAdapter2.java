/*
 * Feeds a RecyclerView with rows of one kind, fixed by the constructor's viewType: 0 inflates
 * letter buttons bound from LabelSeparator items, and any other value inflates listen-and-find
 * rows bound from ListenFindItem items. Binding finds the row's text and container views, stores
 * them in the adapter's fields, then styles the row. Enabled items fade their text in and get one
 * background, while disabled ones get zero alpha and another background. The item list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * RecyclerView Adapter for displaying the alphabet
 */
public final class AlphabetAdapter2 extends RecyclerView.Adapter {

    // Views used while binding
    public TextViewCustom letterView;
    /**
     * Container of the row being bound; it is reassigned on every bind, so it refers only to the
     * latest bound row.
     */
    public LinearLayout container;
    public Object payload;
    // what a tap on a row reaches: the game's item listener, or the memory game's holder
    public Object cachedHolder;
    public Object clickListener;

    // Data source
    public final ArrayList items;

    // Services
    public final LayoutInflater inflater;
    /**
     * Activity used to inflate layouts and to load the background drawables.
     */
    public final BaseActivity context;

    // Layout selector: 0 shows letters, any other value shows listen-and-find items
    public final byte viewType;

    /**
     * Adapter constructor
     */
    public AlphabetAdapter2(BaseActivity context, ArrayList list, byte viewType) {
        // Both branches store the same values; viewType alone decides how rows are built and
        // bound.
        this.viewType = viewType;

        switch (viewType) {
            case 1:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = list;
                break;

            default:
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = list;
                break;
        }
    }

    /**
     * Returns total number of items
     */
    @Override
    public int getItemCount() {
        // Counts every element of the list, whichever layout is in use.
        switch (viewType) {
            case 1:
                return items.size();

            default:
                return items.size();
        }
    }

    /**
     * Creates new ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        // Picks the layout from the adapter's fixed viewType and ignores the typeView argument, so
        // every row in one adapter uses the same holder class.
        switch (viewType) {
            case 0:
                return new LetterViewHolder2(
                        this,
                        inflater.inflate(
                                R.layout.alphabet_abc_item_letter_container_btn,
                                parent,
                                false
                        )
                );

            default:
                return new ListenFindViewHolder(
                        this,
                        inflater.inflate(
                                R.layout.alphabet_rules_item_listen_find,
                                parent,
                                false
                        )
                );
        }
    }

    /**
     * Binds data to ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding writes through the letterView and container fields, set here to the bound holder's
        // own views.
        letterView = holder.itemView.findViewById(R.id.letter_text);
        container = holder.itemView.findViewById(R.id.letter_container);
        // Each branch casts to the holder class that onCreateViewHolder made for the same
        // viewType, and the list must hold the matching item type or the cast fails.
        switch (viewType) {
            default:
                ListenFindViewHolder listenFindHolder = (ListenFindViewHolder) holder;

                // Shows the item's text in lower case, e.g. "Ba" is shown as "ba".
                letterView.setText(
                        ((ListenFindItem) items.get(position)).text.toLowerCase()
                );

                if (((ListenFindItem) items.get(position)).enabled) {
                    letterView.setAlpha(1.0f);
                    // Fades the text from invisible to fully visible over 500 ms; setFillAfter
                    // keeps the end state after the animation stops.
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(500);
                    anim.setFillAfter(true);
                    letterView.startAnimation(anim);
                    container.setBackground(
                            context.getDrawable(2131230928)
                    );
                } else {
                    // Disabled items keep their row but hide the text.
                    letterView.setAlpha(0.0f);
                    container.setBackground(
                            context.getDrawable(2131230929)
                    );
                }

                // Only enabled rows respond to taps.
                container.setClickable(((ListenFindItem) items.get(position)).enabled);
                break;

            case 0:
                LetterViewHolder2 letterViewHolder =
                        (LetterViewHolder2) holder;

                // Reads the item through getBindingAdapterPosition, which equals position for a
                // fresh bind.
                letterView.setText(
                        String.valueOf(
                                ((LabelSeparator) items.get(letterViewHolder.getBindingAdapterPosition())).label
                        )
                );

                // Offsets the letter's tag by 500 so it differs from the container's tag: at
                // position 3 the letter gets 503 and the container gets 3.
                letterView.setTag(letterViewHolder.getBindingAdapterPosition() + 500);

                char separator =
                        ((LabelSeparator) items.get(letterViewHolder.getBindingAdapterPosition())).separator;

                boolean enabled =
                        ((LabelSeparator) items.get(letterViewHolder.getBindingAdapterPosition())).enabled;

                ((LabelSeparator) items.get(letterViewHolder.getBindingAdapterPosition())).getClass();

                // Uses the same fade-in and backgrounds as the listen-and-find branch, chosen from
                // the item's enabled flag.
                if (((LabelSeparator) items.get(letterViewHolder.getBindingAdapterPosition())).enabled) {
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(500);
                    anim.setFillAfter(true);
                    letterView.startAnimation(anim);
                    container.setBackground(
                            context.getDrawable(2131230928)
                    );
                } else {
                    letterView.setAlpha(0.0f);
                    container.setBackground(
                            context.getDrawable(2131230929)
                    );
                }

                container.setTag(letterViewHolder.getBindingAdapterPosition());
                break;
        }
    }
}
