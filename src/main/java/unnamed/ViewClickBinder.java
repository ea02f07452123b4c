package unnamed;

import android.view.View;

/**
 * Binds tap handlers to a view with the press feedback of PressFeedbackListener: the view dims
 * while held; a release inside it runs the release handler, then the click handler.
 * ClickBinder is another name for it.
 */
public class ViewClickBinder {
    public final PressFeedbackListener feedback;

    public ViewClickBinder(View view) {
        this(view, true);
    }

    public ViewClickBinder(View view, boolean animateAlpha) {
        this.feedback = new PressFeedbackListener(view, animateAlpha);
    }

    public final void setReleaseHandler(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }

    public final void bind(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }

    public final void setOnClick(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }

    public final void onClick(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }

    public final void onTap(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }

    public final void bindAction(OnOptionClickListener handler) {
        this.feedback.setReleaseHandler(handler);
    }

    // A plain click listener run on release.
    public final void bindClick(View.OnClickListener listener) {
        this.feedback.setReleaseHandler(view -> {
            listener.onClick(view);
            return false;
        });
    }

    public final void setClickHandler(ClickHandler handler) {
        this.feedback.setClickHandler(handler);
    }
}
