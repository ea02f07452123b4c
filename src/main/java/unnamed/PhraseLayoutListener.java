package unnamed;

import android.view.ViewTreeObserver;

public class PhraseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public PhraseLayoutListener(DragGridLayout p0, byte p1) {
    }

    @Override
    public void onGlobalLayout() {
    }
}
