package unnamed;

import android.content.Context;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * A redemption that runs behind a dialog (ActionDispatcher2's error callback): the screen's context, the progress
 * bar shown while it runs and the dialog (a DialogController) it was started from; on an error both close before the
 * error is shown.
 */
public final class CheckoutSession {
    public final Context context;
    public final ContentLoadingProgressBar progressView;
    public final Object dialogController;

    public CheckoutSession(Context context, ContentLoadingProgressBar progressView, Object dialogController) {
        this.context = context;
        this.progressView = progressView;
        this.dialogController = dialogController;
    }
}
