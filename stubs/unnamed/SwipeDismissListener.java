// Stand-in for the in-app messaging display's swipe-to-dismiss touch listener: a sideways swipe past half the
// view's width slides it out (AnimationListener2 kind 12 then shrinks it away); item is the dismiss callback.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view sideways from the down point; a release past half its width slides it out,
 * otherwise back. Unlike the library, touch slop and fling speed are ignored.
 */
public class SwipeDismissListener implements View.OnTouchListener {
    public final View view;
    public final ActionHandler item;
    public final long duration;
    public float downX;

    public SwipeDismissListener(View view, ActionHandler item) {
        this.view = view;
        this.item = item;
        this.duration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                return false;
            case MotionEvent.ACTION_MOVE:
                this.view.setTranslationX(event.getRawX() - this.downX);
                return true;
            case MotionEvent.ACTION_UP: {
                float dx = event.getRawX() - this.downX;
                if (Math.abs(dx) > this.view.getWidth() / 2f) {
                    this.view.animate().translationX(dx > 0 ? this.view.getWidth() : -this.view.getWidth()).alpha(0f)
                            .setDuration(this.duration).setListener(new AnimationListener2(this, (byte) 12));
                } else {
                    this.view.animate().translationX(0f).alpha(1f).setDuration(this.duration).setListener(null);
                }
                return true;
            }
            default:
                return false;
        }
    }
}
