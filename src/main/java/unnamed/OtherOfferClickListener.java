package unnamed;

import android.widget.TextView;

public class OtherOfferClickListener {
    public OtherOfferClickListener(HintsBuyDialog p0, TextView p1, GoalAdapter p2, byte p3) {
    }

    public Object progressBar;

    public Object adapter;

    public Object iconView;
}
