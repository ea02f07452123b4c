/*
 * Touch handler that lets the user drag the pager left on its last page to move on. During a
 * leftward drag the pager follows the finger. Letting go after that drag slides the pager off
 * screen and calls nextPage, and any other ending slides it back to its original screen x.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class SwipeTouchListener implements View.OnTouchListener
{
    public final VocabularyFragmentBase host;
    public float downRawXOffset;
    public float startX;
    public boolean swiped;
    public float viewScreenX;

    public SwipeTouchListener(final VocabularyFragmentBase host) {
        this.host = host;
        this.downRawXOffset = 0.0f;
        this.viewScreenX = 0.0f;
        this.startX = 0.0f;
        this.swiped = false;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        // Screen x is measured on the first touch. A view that really sits at screen x 0 is
        // measured again on every event.
        if (this.viewScreenX == 0.0f) {
            final int[] array = new int[2];
            view.getLocationOnScreen(array);
            this.viewScreenX = (float) array[0];
        }
        final VocabularyFragmentBase host = this.host;
        if (host.pager.getCurrentItem() != host.wordItems.size() - 1) {
            return false;
        }
        // Example: DOWN at view x 0 and raw x 300 sets the offset to -300. A MOVE to raw x 250
        // gives n = -50, which is below startX, so the pager follows to -50 and swiped is cleared.
        // A later MOVE to 260 gives -40, which is not below -50, so swiped is set and the release
        // snaps back.
        final float n = motionEvent.getRawX() + this.downRawXOffset;
        if (action == MotionEvent.ACTION_DOWN) {
            this.startX = view.getX();
            this.downRawXOffset = view.getX() - motionEvent.getRawX();
            this.swiped = true;
        }
        else if (action == MotionEvent.ACTION_MOVE) {
            if (n < this.startX) {
                final float startX = n;
                this.startX = startX;
                this.swiped = false;
                host.pager.animate().x(startX).setDuration(0L).start();
            }
            else {
                this.swiped = true;
            }
        }
        if (action == MotionEvent.ACTION_UP && !this.swiped) {
            // The pager leaves to the right when rightToLeft is set, and to the left otherwise.
            host.pager.animate().x((host.rightToLeft ? 2500f : -2500f)).setDuration(500L).setInterpolator(new LinearInterpolator()).start();
            host.nextPage();
            return true;
        }
        host.pager.animate().x(this.viewScreenX).setDuration(500L).start();
        return false;
    }
}
