package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class PhraseAnimatorListener extends AnimatorListenerAdapter {
    public PhraseAnimatorListener(DragGridLayout p0, View p1, int p2, View p3, View p4, int p5, int p6) {
    }
}
