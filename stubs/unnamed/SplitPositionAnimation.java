// Stand-in for Lottie's SplitDimensionPathKeyframeAnimation: a position with separate x and y; the members the code calls are not written yet.
package unnamed;

public class SplitPositionAnimation {
}
