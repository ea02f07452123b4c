package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * A rule row of the alphabet rules lists whose content fades and scales when it is chosen:
 * label (and textView) is its text, contentView the row itself.
 */
public final class AnimatedView extends RecyclerView.ViewHolder {
    public final TextView label;
    public final TextView textView;
    public final View contentView;

    public AnimatedView(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.label_txt);
        textView = label;
        contentView = itemView;
    }

    public final void setScale(float scale) {
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
    }
}
