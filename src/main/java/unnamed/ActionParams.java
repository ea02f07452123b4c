package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

// The row holder of the options lists (OptionsAdapter): every view a row type may have; views that
// a row's layout lacks stay null and are skipped when binding.
public final class ActionParams extends RecyclerView.ViewHolder {
    public final int viewType;
    public final View row;
    public final ImageView icon;
    public final CompoundButton checkBox;
    public final TextViewCustom subtitleView;
    public final TextView valueView;
    public final TextView labelView;
    public final View optionsView;
    public final SwitchCompat switchView;
    public final View container;

    public ActionParams(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        row = itemView;
        icon = itemView.findViewById(R.id.iconImg);
        checkBox = itemView.findViewById(R.id.checkBox);
        subtitleView = itemView.findViewById(R.id.subtitleTxt);
        valueView = itemView.findViewById(R.id.valueTxt);
        labelView = itemView.findViewById(R.id.labelTxt);
        optionsView = itemView.findViewById(R.id.optionsLayout);
        switchView = itemView.findViewById(R.id.switchView);
        // The block that a switch dims with its row's state (the options block: "select" works only while lit).
        container = optionsView;
    }
}
