// Stand-in for a renamed Play services / Firebase internal (LayoutItem); only the members the code calls.
package unnamed;

import android.graphics.Rect;

public class LayoutItem {
    public Rect rect;
}
