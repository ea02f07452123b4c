// Stand-in for Lottie's AnimatableTransform: a layer's anchor, position, scale, rotation, skew and opacity; the members the code calls are not written yet.
package unnamed;

public class TransformConfig {
}
