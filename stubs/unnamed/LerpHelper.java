// Stand-in for material's math helper under a renamed name (BackProgressAnimator): linear interpolation.
package unnamed;

public final class LerpHelper {
    public static float lerp(float start, float stop, float fraction) {
        return start + fraction * (stop - start);
    }
}
