// Stand-in for Lottie's ScaleXY as a shared holder keeps one.
package unnamed;

public class ScaleValue {
    public float scaleX = 1f;
    public float scaleY = 1f;
}
