// Stand-in for camera-pipe's exposure defaults: the compensation range of a camera that reports none, [0, 0].
package unnamed;

import android.util.Range;

public final class ExposureDefaults {
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(0, 0);

    private ExposureDefaults() {
    }
}
