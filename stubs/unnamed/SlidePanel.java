// Stand-in for a renamed library sliding panel: the panel view that slides in and the scrim behind it, whose
// darkness follows the slide (progress 0 = panel fully in, 1 = fully out).
package unnamed;

import android.view.View;

public class SlidePanel {
    public final View panelView;
    public final View scrimView;

    public SlidePanel(View panelView, View scrimView) {
        this.panelView = panelView;
        this.scrimView = scrimView;
    }

    public void applyProgress(float progress) {
        if (scrimView != null) {
            scrimView.setAlpha(1.0f - Math.max(0f, Math.min(1f, progress)));
        }
    }
}
