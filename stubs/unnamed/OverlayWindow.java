// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

import android.view.ViewGroup;

public class OverlayWindow {
    public ViewGroup container;
}
