/*
 * Holds one Rect reference, null until some code sets it.
 */
package unnamed;

import android.graphics.Rect;

public class RectHolder {
    public Rect rect;
}
