// Stand-in for Lottie's FloatKeyframeAnimation as the shrinker renamed it; the members the code calls are not written yet.
package unnamed;

public class FloatKeyframeAnimation {
}
