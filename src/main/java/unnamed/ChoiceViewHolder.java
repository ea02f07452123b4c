/*
 * Holds one choice's picture and label views, looked up once when the holder is made, so that
 * binding a row only sets them and never searches the row's views again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * One answer choice of the listen-and-choose grid: its picture and its label.
 */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final ImageViewer image;
    public final TextViewCustom label;

    public ChoiceViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.choiceImage);
        this.label = itemView.findViewById(R.id.choiceLabel);
    }
}
