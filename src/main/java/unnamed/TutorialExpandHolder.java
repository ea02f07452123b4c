/*
 * A RecyclerView row holder with two public view slots, an expand icon and a title.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class TutorialExpandHolder extends RecyclerView.ViewHolder {
    public View expandIcon;

    public TextView titleText;

    /**
     * The constructor leaves both slots null until something assigns them.
     */
    public TutorialExpandHolder(View p0) {
        super(p0);
    }
}
