package unnamed;

import android.content.Context;
import com.norvotix.widgets.textview.TextViewCustom;

/** The countdown of an offer running from start to end; none once the offer has ended. */
public class OfferTimer {
    public final OfferCountDownTimer timer;

    public OfferTimer(Context context, TextViewCustom textView, long start, long end) {
        long remaining = end - AppUtils.currentTimeMillis();
        this.timer = remaining > 0 ? new OfferCountDownTimer(context, textView, remaining) : null;
    }
}
