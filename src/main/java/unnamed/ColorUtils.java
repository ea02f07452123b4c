// Colour helpers: the same as ColorMath.
package unnamed;

public class ColorUtils extends ColorMath {
    public static int setAlphaComponent(int color, int alpha) {
        return setAlpha(color, alpha);
    }
}
