// Stand-in for Glide's HardwareConfigState: whether a bitmap may be decoded into hardware memory.
package unnamed;

import android.os.Build;

public final class HardwareBitmapPolicy {
    private static final HardwareBitmapPolicy INSTANCE = new HardwareBitmapPolicy();
    // Smaller bitmaps gain nothing from hardware memory.
    private static final int MIN_HARDWARE_DIMENSION = 128;

    public static HardwareBitmapPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isHardwareConfigAllowed(int targetWidth, int targetHeight, boolean isHardwareConfigAllowed, boolean isExifOrientationRequired) {
        return isHardwareConfigAllowed && !isExifOrientationRequired && Build.VERSION.SDK_INT >= 28
                && targetWidth >= MIN_HARDWARE_DIMENSION && targetHeight >= MIN_HARDWARE_DIMENSION;
    }
}
