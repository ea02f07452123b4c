package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of several screens by kind. Kind 6 (the onboarding slides' shadow): a touch on the
 * slides stops their auto-slide until the finger lifts, then it resumes after the usual 8 s. The
 * touch itself always goes on to the views below.
 */
public final class TouchListener implements View.OnTouchListener {
    public final byte kind;
    public final Object owner;

    public TouchListener(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 1) {
            // Hands-free's "all topics" check box: a change that follows is the user's own.
            ((HandsFreeMainFragment) owner).userToggled = true;
        }
        if (kind == 6) {
            OnboardingSlideTwoFragment slides = (OnboardingSlideTwoFragment) owner;
            if (slides.autoScrollHandler != null && slides.autoSlide != null) {
                slides.autoScrollHandler.removeCallbacks(slides.autoSlide);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    slides.autoScrollHandler.postDelayed(slides.autoSlide, 8000);
                }
            }
        }
        return false;
    }
}
