/*
 * Holds shared animation property descriptors; a clip-bounds property is also created when the
 * class loads.
 */
package unnamed;

import android.graphics.Rect;

public abstract class AnimProperties {
    public static final AnimProperty TRANSITION_ALPHA = new AnimProperty(Float.class, "translationAlpha", (byte) 6);

    static {
        new AnimProperty(Rect.class, "clipBounds", (byte) 7);
    }
}
