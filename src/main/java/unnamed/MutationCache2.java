package unnamed;

import android.view.View;

/** What ClickAndTouchHandler answers as a MutationCache2 (the methods it declares for it). */
public interface MutationCache2 {
    ByteWrapper lookup(int i);
    void onLetterClick(View view, int i);
    void onNextClick();
    void onDismissed();
    void onBackClick();
}
