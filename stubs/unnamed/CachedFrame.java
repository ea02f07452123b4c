// Stand-in for the image that CameraX's non-blocking image analyzer caches (renamed): the analyzer it belongs to,
// held weakly.
package unnamed;

import java.lang.ref.WeakReference;

public class CachedFrame {
    public WeakReference analyzerRef;
}
