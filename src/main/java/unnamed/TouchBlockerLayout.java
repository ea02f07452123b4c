/*
 * A FrameLayout that claims every touch before its children see it while interceptTouches is true,
 * which is the default. Claimed events go to this layout's own onTouchEvent. setClickState(false)
 * lets touches reach the children again.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchBlockerLayout extends FrameLayout {

    public boolean interceptTouches;

    public TouchBlockerLayout(Activity activity) {
        super(activity);
        this.interceptTouches = true;
    }

    public void setClickState(boolean value) {
        this.interceptTouches = value;
    }

    // The colour laid over the screen behind the tutorial (transparent or dimmed).
    public void setBackgroundOverlayColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return this.interceptTouches;
    }
}
