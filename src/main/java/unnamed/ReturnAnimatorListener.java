package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ReturnAnimatorListener extends AnimatorListenerAdapter {
    public ReturnAnimatorListener(ChooseArticleFragment p0, View p1, View p2, View p3, int p4, int p5, byte p6) {
    }
}
