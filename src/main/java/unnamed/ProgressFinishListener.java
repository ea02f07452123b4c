package unnamed;

import android.view.View;

/**
 * Held by the end-of-game video ad's countdown ring (CircularProgressView.progressListener): when
 * the countdown of threshold ms finishes, a video longer than that wait becomes closable, so the
 * ring goes and the close button (placeholder) shows.
 */
public final class ProgressFinishListener {
    public final EndGameVideoAdFragment fragment;
    public final int threshold;
    public final View placeholder;

    public ProgressFinishListener(EndGameVideoAdFragment fragment, int threshold, View placeholder) {
        this.fragment = fragment;
        this.threshold = threshold;
        this.placeholder = placeholder;
    }
}
