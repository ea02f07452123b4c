package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * The rules chooser's row holder (its adapter reads its fields by these
 * letters): a = the card, b = the rule's title, c = its progress bar, d = its example words.
 */
public final class RuleChooserViewHolder extends RecyclerView.ViewHolder {
    public CardView a;
    public TextViewCustom b;
    public CustomProgressBar c;
    public TextViewCustom d;

    public RuleChooserViewHolder(View itemView) {
        super(itemView);
    }
}
