// Stand-in for Lottie's LottieDrawable as a frame range runnable drives it; the members the code calls are not written yet.
package unnamed;

public class FrameAnimationDrawable {
}
