/*
 * Touch listener that gives focus to a touched view that lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled;
        // Both branches return false, so the touch is never consumed and still reaches the view's
        // own handling.
        if (!view.hasFocus()) {
            view.requestFocus();
            handled = false;
        } else {
            handled = false;
        }
        return handled;
    }
}
