package unnamed;

import android.content.Context;
import com.norvotix.widgets.textview.TextViewCustom;

public class OfferTimer {
    public OfferTimer(Context p0, TextViewCustom p1, long p2, long p3) {
    }

    public void timer;

    public void timer;

    public void timer;

    public void timer;
}
