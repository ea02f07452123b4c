// Stand-in for the camera library's resolution strategy (CameraX ResolutionStrategy) under its shrunk name: a
// bound size and whether a size other than the bound may be used. DEFAULT (highest available) has no bound.
package unnamed;

import android.util.Size;

public class SizeStrategy {
    public static final SizeStrategy DEFAULT = new SizeStrategy(null, false);

    public final Size boundSize;
    public final boolean fallbackRule;

    public SizeStrategy(Size boundSize, boolean fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
