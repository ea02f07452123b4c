// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

import java.util.ArrayList;

public class OverlayView {
    public ArrayList highlights;

    public void postInvalidate() {
    }
}
