// Stand-in for the camera library's size helpers.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class Sizes {
    private Sizes() {
    }

    public static Size fromRect(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
