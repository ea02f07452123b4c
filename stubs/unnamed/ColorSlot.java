// Stand-in for Lottie's AnimatableFloatValue as a transform parser fills it; the members the code calls are not written yet.
package unnamed;

public class ColorSlot {
}
