/*
 * Shows a list of AlphabetRule items as rows inflated from the exceptions layout. Each row has the
 * rule's HTML text, its note appended in a separate colour when present, and its phonetic between
 * slashes. One row can be marked selected through selectedPosition; that row is rebound with
 * colour codes swapped in its text and a dimmed overlay. Every bound row carries its position as
 * the view tag, and onClick hands that position to listener when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class ExceptionsAdapter extends androidx.recyclerview.widget.c implements View.OnClickListener {
    public BatteryClickListener listener;
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    public final BaseActivity context;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public ExceptionsAdapter(BaseActivity baseActivity, ArrayList arrayList) {
        this.context = baseActivity;
        this.items = arrayList;
        this.inflater = LayoutInflater.from(baseActivity);
    }

    /**
     * Passing -1 clears the selection and rebinds every row; any other value stores the position
     * and rebinds only row i.
     */
    public final void setSelectedPosition(int i) {
        if (i != -1) {
            selectedPosition = i;
            notifyItemChanged(i);
            return;
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is the rule's own type field.
        return ((AlphabetRule) items.get(i)).type;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.g holder, int i) {
        ExceptionViewHolder exceptionViewHolder = (ExceptionViewHolder) holder;
        ArrayList arrayList = items;
        // Positions past the end of items are left unfilled, though they still get the tag and
        // click listener set below.
        if (i < arrayList.size()) {
            String note = ((AlphabetRule) arrayList.get(i)).note;
            Context context = this.context;
            if (note != null && !((AlphabetRule) arrayList.get(i)).note.isEmpty()) {
                exceptionViewHolder.text.setTextHtml(((AlphabetRule) arrayList.get(i)).text + "<font color='" + AppUtils.colorHex(context, 3) + "'><n> - " + ((AlphabetRule) arrayList.get(i)).note + "</n></font>");
            } else {
                exceptionViewHolder.text.setTextHtml(((AlphabetRule) arrayList.get(i)).text);
            }
            String ruleText = ((AlphabetRule) arrayList.get(i)).text;
            TextView textView = exceptionViewHolder.phonetic;
            TextViewCustom textViewCustom = exceptionViewHolder.text;
            View view = exceptionViewHolder.overlay;
            textView.setTextColor(context.getColor(R.color.text_color_2));
            exceptionViewHolder.phonetic.setText("/" + ((AlphabetRule) arrayList.get(i)).phonetic + "/");
            // The overlay is reset to fully opaque on each bind, so a holder last bound to the
            // selected row does not stay dimmed for another position.
            view.setAlpha(1.0f);
            // For the selected row the text is redrawn with the colours AppUtils.colorHex gives
            // for 2 and 3 replaced by the one for 1, the note keeps its colour-3 wrapper, and the
            // overlay drops to 0.386 alpha.
            if (selectedPosition == i) {
                if (((AlphabetRule) arrayList.get(i)).note == null || ((AlphabetRule) arrayList.get(i)).note.isEmpty()) {
                    textViewCustom.setTextHtml(((AlphabetRule) arrayList.get(i)).text.replace(AppUtils.colorHex(context, 2), AppUtils.colorHex(context, 1)).replace(AppUtils.colorHex(context, 3), AppUtils.colorHex(context, 1)));
                } else {
                    textViewCustom.setTextHtml(((AlphabetRule) arrayList.get(i)).text.replace(AppUtils.colorHex(context, 2), AppUtils.colorHex(context, 1)).replace(AppUtils.colorHex(context, 3), AppUtils.colorHex(context, 1)) + "<font color='" + AppUtils.colorHex(context, 3) + "'><n> - " + ((AlphabetRule) arrayList.get(i)).note + "</n></font>");
                }
                view.setAlpha(0.386f);
            }
        }
        // The tag is the position onClick reads back and passes to listener.
        exceptionViewHolder.itemView.setTag(Integer.valueOf(i));
        exceptionViewHolder.itemView.setOnClickListener(new ExpandOpenListener(this, (byte) 5));
    }

    @Override
    public final void onClick(View view) {
        BatteryClickListener batteryClickListener = listener;
        if (batteryClickListener != null) {
            // The tag must be the Integer set in onBindViewHolder; a view carrying any other tag
            // would fail this cast.
            batteryClickListener.onItemClicked((Integer) view.getTag());
        }
    }

    @Override
    public final androidx.recyclerview.widget.g onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ExceptionViewHolder(inflater.inflate(R.layout.alphabet_rules_item_exceptions, viewGroup, false));
    }
}
