// Stand-in for Lottie's AnimatableScaleValue and opacity value as a transform parser fills them; the members the code calls are not written yet.
package unnamed;

public class ColorValue {
}
