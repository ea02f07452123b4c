// Stand-in for a library overlay: a view shown over the screen, removed from its parent
// when the overlay goes away.
package unnamed;

import android.view.View;

public final class ScreenOverlay {
    public final View overlayView;

    public ScreenOverlay(View overlayView) {
        this.overlayView = overlayView;
    }
}
