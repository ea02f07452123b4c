package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import android.widget.LinearLayout;

public class SwipeGameView {
    public boolean swipeEnabled;

    public boolean isReady() {
        return false;
    }

    public Object useFirstOption;

    public void highlightOption(LinearLayout p0, int p1) {
    }

    public int swipeState;

    public void setMode(int p0) {
    }

    public WeakReference activityRef;

    public void showNext() {
    }
}
