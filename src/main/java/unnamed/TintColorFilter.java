/*
 * PorterDuffColorFilter subclass that passes its color and blend mode straight to the platform
 * constructor.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color, PorterDuff.Mode mode) {
        super(color, mode);
    }
}
