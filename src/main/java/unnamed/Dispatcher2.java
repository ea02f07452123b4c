package unnamed;

import android.view.View;

/** What ClickAndTouchHandler answers as a Dispatcher2 (the methods it declares for it). */
public interface Dispatcher2 {
    boolean perform(View view);
    boolean getEntryAt(View view);
    void onCancelled();
    void onKeyTouched(View view, int i, int i2);
}
