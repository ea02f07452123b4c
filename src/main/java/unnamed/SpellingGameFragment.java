package unnamed;

import android.view.View;

public class SpellingGameFragment extends BaseFragment3 {
    public boolean inputEnabled;

    public boolean canAnswer() {
        return false;
    }

    public void animateBackground(int p0, int p1, View p2, boolean p3) {
    }

    public int layoutMode;

    public Object firstOptionView;

    public Object secondOptionView;

    public Object currentItem;

    public Object audioHelper;

    public void saveResult(Object p0, int p1) {
    }
}
