// Stand-in for Lottie's ScaleXY: a horizontal and vertical scale.
package unnamed;

public final class ScaleXY {
    public float x;
    public float y;

    public ScaleXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public ScaleXY() {
        this(1f, 1f);
    }

    @Override
    public String toString() {
        return x + "x" + y;
    }
}
