// Stand-in for AppCompat's DrawableUtils.parseTintMode (renamed): the blend mode of an android:tintMode value.
package unnamed;

import android.graphics.PorterDuff;

public final class PorterDuffParser {
    private PorterDuffParser() {
    }

    // The values of the tintMode attribute's enum; any other value gives defaultMode.
    public static PorterDuff.Mode parseMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
