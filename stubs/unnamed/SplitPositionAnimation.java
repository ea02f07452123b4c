// Stand-in for Lottie's SplitDimensionPathKeyframeAnimation: a position animated as separate x and y animations.
package unnamed;

public class SplitPositionAnimation extends t50 {
    public final t50 xAnimation;
    public final t50 yAnimation;

    public SplitPositionAnimation(t50 xAnimation, t50 yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }
}
