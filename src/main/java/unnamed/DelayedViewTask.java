package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * A letter page's step once its views are laid out (kind 0, posted 300 ms after the alphabet
 * learn-letter page is created): on a fresh page the letter's first stroke is drawn as an
 * animation; a restored page (saved bundle) is just drawn again.
 */
public final class DelayedViewTask implements Runnable {
    public final AbcLearnLetterFragment fragment;
    public final Bundle savedState;
    public final View view;
    public final byte kind;

    public DelayedViewTask(AbcLearnLetterFragment fragment, Bundle savedState, View view, byte kind) {
        this.fragment = fragment;
        this.savedState = savedState;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0 || fragment.svgView == null || fragment.getView() != view) {
            return;
        }
        if (savedState == null) {
            fragment.svgView.animateStroke();
        } else {
            fragment.svgView.redraw();
        }
    }
}
