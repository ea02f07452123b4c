// Stand-in for Lottie's LottieValueAnimator as a drawable holds it: the frame range that it plays.
package unnamed;

public class FrameRangeAnimator {
    public float minFrame;
    public float maxFrame;

    public void setFrameRange(float minFrame, float maxFrame) {
        if (minFrame > maxFrame) {
            throw new IllegalArgumentException("minFrame (" + minFrame + ") must be <= maxFrame (" + maxFrame + ")");
        }
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
    }
}
