package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Plain holder for row views; the fields stay null until assigned.
 */
public final class ItemViewHolder2 {
    public RelativeLayout layout;
    public TextView firstTextView;
    public TextView secondTextView;
    public View view;
    // The views of an animated digit cell: its root, the digit shown, the next digit and an icon.
    public RelativeLayout root;
    public TextView titleView;
    public TextView subtitleView;
    public View iconView;
}
