// Stand-in for Lottie's BaseKeyframeAnimation as the shrinker renamed it; the members the code calls are not written yet.
package unnamed;

public class BaseKeyframeAnimation {
}
