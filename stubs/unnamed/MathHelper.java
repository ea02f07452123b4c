// Stand-in for the support library's math helper: value limited to [min, max].
package unnamed;

public final class MathHelper {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
