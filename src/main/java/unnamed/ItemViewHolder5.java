/*
 * Holder around an item view whose title, subtitle and container fields the constructor leaves
 * null for callers to fill.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder5 extends androidx.recyclerview.widget.g {
    public TextView subtitleText;
    public TextView titleText;
    public View container;

    public ItemViewHolder5(View itemView) {
        super(itemView);
    }
}
