/*
 * Lets the user drag the host's pager downward and dismiss it by releasing past half its height,
 * except while the pager shows page 1. A down event records the resting y once and the
 * finger-to-view offset. A move event makes the view follow the finger. An up event either slides
 * the view out or snaps it back.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public final NpsFragment host;
    /**
     * This is the gap between the finger's raw y and the pager's y, so the view keeps its grip
     * point while it moves.
     */
    public float touchOffset;
    public float initialY;
    /**
     * initialY, the resting position, is captured on the first ACTION_DOWN only, so every later
     * drag keeps that same origin.
     */
    public boolean initialized;

    public DragTouchListener(NpsFragment host) {
        this.host = host;
        this.touchOffset = 0f;
        this.initialY = 0f;
        this.initialized = false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!(host.pager.getCurrentItem() == 1)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!initialized) {
                        initialY = host.pager.getY();
                        initialized = true;
                    }
                    touchOffset = host.pager.getY() - event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    float currentY = host.pager.getY();
                    // Example: initialY 100 and height 800 give a threshold of 500, so a release
                    // at 520 slides the pager to 900, one full height down.
                    float halfScreenY = initialY + (host.pager.getHeight() / 2f);

                    if (currentY > halfScreenY) {
                        host.pager.animate()
                                .x(host.pager.getX())
                                .y(initialY + host.pager.getHeight())
                                .setDuration(75)
                                .start();

                        new Handler().postDelayed(new DispatchTask4(this, (byte) 8), 50);
                    } else {
                        host.pager.animate()
                                .x(host.pager.getX())
                                .y(initialY)
                                .setDuration(240)
                                .setInterpolator(new EaseInterpolator((byte) 1))
                                .start();
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    float newY = event.getRawY() + touchOffset;

                    // Positions above the resting y are ignored, so the pager can't be dragged
                    // upward.
                    if (newY > initialY) {
                        host.pager.animate()
                                .x(host.pager.getX())
                                .y(newY)
                                .setDuration(0)
                                .start();
                    }

                    break;

                default:
                    break;
            }
        }
        // Returns true in every case, page 1 included, so all of the pager's touch events stop
        // here.
        return true;
    }
}
