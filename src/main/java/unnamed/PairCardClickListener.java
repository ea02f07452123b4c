package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;
import com.norvotix.widgets.textview.TextViewCustom;

public class PairCardClickListener implements View.OnClickListener {
    public PairCardClickListener(FindPairsFragment p0, ShareImageData p1, TextViewCustom p2, ImageView p3, ViewSwitcher p4) {
    }

    @Override
    public void onClick(View view) {
    }
}
