// Stand-in for CameraX's DisplayInfoManager (renamed): the display and preview size it caches, under its lock; a
// display change clears them.
package unnamed;

import android.util.Size;
import android.view.Display;

public class DisplayInfoManager {
    public final Object lock = new Object();
    public Display cachedDisplay;
    public Size cachedSize;
}
