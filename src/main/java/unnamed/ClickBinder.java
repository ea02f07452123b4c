package unnamed;

import android.view.View;

/**
 * Binds a tap handler to a view with the press feedback of PressFeedbackListener: the view dims
 * while held and the handler runs on release inside it.
 */
public final class ClickBinder {
    public final PressFeedbackListener feedback;

    public ClickBinder(View view, boolean animateAlpha) {
        this.feedback = new PressFeedbackListener(view, animateAlpha);
    }

    public final void onClick(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }

    public final void onTap(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }
}
