// Stand-in for Lottie's AnimatableFloatValue as a split path value holds it: an animatable value (its keyframes,
// whether it is static, and the animation it makes).
package unnamed;

public abstract class ri implements Descriptor3 {
}
