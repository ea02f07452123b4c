package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/** A touch anywhere on the dashboard's hand layer ends the hint (counted as seen) and lets the touch through. */
public class HandTouchListener implements View.OnTouchListener {
    public final HandTutorialOverlay overlay;
    public final Activity activity;

    public HandTouchListener(HandTutorialOverlay overlay, Activity activity) {
        this.overlay = overlay;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) overlay.hideHint(-1, activity, 1);
        return false;
    }
}
