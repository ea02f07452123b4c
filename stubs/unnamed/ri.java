// Stand-in for Lottie's AnimatableFloatValue as a split path value holds it; the members the code calls are not written yet.
package unnamed;

public class ri {
}
