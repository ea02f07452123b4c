/*
 * RecyclerView view holder that keeps public slots for a row's views. The constructor fills none
 * of them, so the code that creates the holder must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.textview.TextViewCustom;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public ImageView arrowIcon;
    public View container;
    public LinearLayout checkboxContainer;
    public TextView optionsView;
    public ImageView leadingIcon;
    public ImageView trailingIcon;
    public TextViewCustom titleText;
    public ImageView valueText;
    public ImageView subtitleText;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
