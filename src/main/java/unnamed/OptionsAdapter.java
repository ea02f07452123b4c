/*
 * RecyclerView adapter for a list of StoreItemModel rows. Each item's viewType picks the layout,
 * and a layoutMode byte fixed at construction adjusts how rows are bound. onCreateViewHolder
 * inflates a layout into an ActionParams holder. onBindViewHolder fills whichever of the holder's
 * views exist and attaches press listeners whose release handlers receive this adapter and the
 * item. Items are read by position on every call, so the list and RecyclerView's notifications
 * must stay in step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class OptionsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public OptionsItemListener listener;
    public final LayoutInflater inflater;
    /**
     * Binding reads three values: 0 makes rows stretch, 8 adds the left-to-right mark, and 15
     * gives the row's press listener false instead of true.
     */
    public final byte layoutMode;
    public final Context context;
    /**
     * Must hold only StoreItemModel entries, because getItemViewType and onBindViewHolder cast
     * each element to that type.
     */
    public ArrayList items;

    public OptionsAdapter(int i, Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        // The int is narrowed to a byte, so out-of-range values wrap. For example, 256 becomes 0
        // and is treated as mode 0.
        this.layoutMode = (byte) i;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemViewType(int position) {
        // The model's own viewType decides which layout onCreateViewHolder inflates for this row.
        return ((StoreItemModel) items.get(position)).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // Types 0 and 4 share the dialog layout, and 5 and 8 share the languages layout. Types 1,
        // 7 and any other value use the selectable layout. The viewType is also passed to the
        // holder.
        switch (viewType)
        {
            case 2:
                return new ActionParams(inflater.inflate(R.layout.more_item_type_checkbox, parent, false), viewType);
            case 3:
                return new ActionParams(inflater.inflate(R.layout.more_item_type_radiobutton, parent, false), viewType);
            case 0:
            case 4:
                return new ActionParams(inflater.inflate(R.layout.more_item_type_dialog, parent, false), viewType);
            case 5:
            case 8:
                return new ActionParams(inflater.inflate(R.layout.more_item_type_languages, parent, false), viewType);
            case 6:
                return new ActionParams(inflater.inflate(R.layout.item_premium_ad_layout, parent, false), viewType);
            default:
                return new ActionParams(inflater.inflate(R.layout.more_item_type_selectable, parent, false), viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Applies the current configuration's layout direction on every bind, so recycled rows
        // follow a direction change.
        holder.itemView.setLayoutDirection(this.context.getResources().getConfiguration().getLayoutDirection());
        ActionParams bridge = (ActionParams)holder;
        View rowView = bridge.row;
        int adapterPosition = holder.getBindingAdapterPosition();
        // The item is found through the holder's binding position, and that same position is later
        // handed to TypedHandler.
        StoreItemModel adapterItem = (StoreItemModel)items.get(adapterPosition);
        byte adapterItemType = adapterItem.type;
        String adapterItemTitle = adapterItem.actionText;
        String adapterItemSubtitle = adapterItem.description;
        // The row stretches to weight 1 when the adapter is in mode 0 or the item kind is 0, 33,
        // 22 or 47 (a weight of its LinearLayout). Rows without such params are left as they are.
        if ((0 == this.layoutMode || 0 == adapterItemType || 33 == adapterItemType || 22 == adapterItemType || 47 == adapterItemType) && rowView != null) {
            if (rowView.getLayoutParams() instanceof android.widget.LinearLayout.LayoutParams) {
                android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) rowView.getLayoutParams();
                params.weight = 1.0f;
                rowView.setLayoutParams(params);
            }
        }
        // mode 8 prefixes the texts with a left-to-right mark
        boolean addLtrMark = this.layoutMode == 8;
        ImageView iconView = bridge.icon;
        CompoundButton checkBoxView = bridge.checkBox;
        TextViewCustom subtitleView = bridge.subtitleView;
        TextView valueView = bridge.valueView;
        TextView labelView = bridge.labelView;
        View optionsView = bridge.optionsView;
        // The icon is set on every bind, so a recycled row does not keep the previous item's icon.
        if (iconView != null) {
            iconView.setImageResource(adapterItem.iconRes);
        }
        if (labelView != null)
        {
            String newLabel = adapterItem.label;
            if (addLtrMark){
                labelView.setText(ExceptionFactory.concat("\u200E", newLabel));
            } else {
                labelView.setText(newLabel);
            }
        }
        if (valueView != null)
        {
            // The value view shows the item's description, which is the same text the subtitle
            // view uses.
            String newValue = adapterItemSubtitle;
            if (addLtrMark){
                valueView.setText(ExceptionFactory.concat("\u200E", newValue));
            } else {
                valueView.setText(newValue);
            }
        }
        if (subtitleView != null)
        {
            // A null subtitle hides the view with GONE. Any other subtitle makes it VISIBLE.
            if (adapterItemSubtitle != null){
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(adapterItemSubtitle);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
        if (optionsView != null) {
            // The options area is shown only when the item has action text and the layout contains
            // optionsTitleTxt. In every other case it is set GONE, so a recycled row does not keep
            // a stale options area.
            if (adapterItemTitle != null)
            {
                optionsView.setVisibility(View.VISIBLE);
                TextView optionsTitleView = (TextView)optionsView.findViewById(R.id.optionsTitleTxt);
                if (optionsTitleView != null) {
                    optionsTitleView.setText(adapterItemTitle);
                    new PressFeedbackListener(optionsView, true).setReleaseHandler(new PendingRequestHolder(this, bridge, adapterItem));
                    // An unselected item dims the options area to 60% opacity, and a selected one
                    // shows it fully opaque.
                    optionsView.setAlpha(adapterItem.selected ? 1.0f : 0.6f);
                }
                else {
                    optionsView.setVisibility(View.GONE);
                }
            }
            else {
                optionsView.setVisibility(View.GONE);
            }
        }
        if (checkBoxView != null) {
            // Both the checked state and the checkbox drawable are set on every bind.
            checkBoxView.setChecked(adapterItem.selected);
            checkBoxView.setButtonDrawable(this.context.getDrawable(R.drawable.check_box_hands_free_drawable));
        }
        // Stores the holder's current binding position on the row as an Integer tag.
        bridge.itemView.setTag(Integer.valueOf(bridge.getBindingAdapterPosition()));
        boolean pressEnabled = true;
        // Only mode 15 gives the row's PressFeedbackListener false as its second argument; the
        // options view's listeners always get true.
        if (this.layoutMode == 15)
        {
            pressEnabled = false;
        }
        SwitchCompat switchView = bridge.switchView;
        // A row with a switch sends its release to TypedHandler, which gets the position. A row
        // without a switch puts the listener on the whole itemView, with an OptionRowHandler given
        // false.
        if (switchView != null)
        {
            switchView.setChecked(adapterItem.selected);
            new PressFeedbackListener(rowView, pressEnabled).setReleaseHandler(new TypedHandler(this, adapterItem, bridge, adapterPosition));
            if ((optionsView != null) && (adapterItemTitle != null)) {
                optionsView.setAlpha(adapterItem.selected ? 1.0f : 0.6f);
                // The options view gets a second press listener here, with OptionRowHandler as the
                // release handler.
                new PressFeedbackListener(optionsView, true).setReleaseHandler(new OptionRowHandler(this, adapterItem, true));
            }
        } else {
            new PressFeedbackListener(bridge.itemView, pressEnabled).setReleaseHandler(new OptionRowHandler(this, adapterItem, false));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onClick(View view) {
    }
}
