package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

/** An exception row of an alphabet rule: its text, its phonetic form and the overlay that dims it. */
public final class ExceptionViewHolder extends androidx.recyclerview.widget.g {
    public final TextViewCustom text;
    public final TextView phonetic;
    public final View overlay;

    public ExceptionViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.exception_txt);
        phonetic = itemView.findViewById(R.id.phonetic_txt);
        overlay = itemView.findViewById(R.id.overlay_view);
    }
}
