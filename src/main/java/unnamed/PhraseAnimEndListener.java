package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class PhraseAnimEndListener extends AnimatorListenerAdapter {
    public PhraseAnimEndListener(DragGridLayout p0, View p1, int p2, int p3, float p4, float p5, View p6) {
    }
}
