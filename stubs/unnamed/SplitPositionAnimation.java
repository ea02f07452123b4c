// Stand-in for Lottie's SplitDimensionPathKeyframeAnimation: a position animated as separate x and y animations.
package unnamed;

public class SplitPositionAnimation extends BaseKeyframeAnimation {
    public final BaseKeyframeAnimation xAnimation;
    public final BaseKeyframeAnimation yAnimation;

    public SplitPositionAnimation(BaseKeyframeAnimation xAnimation, BaseKeyframeAnimation yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }
}
