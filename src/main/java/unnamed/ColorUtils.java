// Colour helpers: the same as ColorMath.
package unnamed;

public class ColorUtils extends ColorMath {
}
