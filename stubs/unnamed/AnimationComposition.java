// Stand-in for Lottie's LottieComposition as a drawable holds it once loaded.
package unnamed;

public class AnimationComposition {
}
