package unnamed;

import android.view.View;

/**
 * Another name for ViewClickBinder: binds a tap handler to a view with the press feedback of
 * PressFeedbackListener.
 */
public final class ClickBinder extends ViewClickBinder {

    public ClickBinder(View view, boolean animateAlpha) {
        super(view, animateAlpha);
    }
}
