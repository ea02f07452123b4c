// Stand-in for Lottie's Mask: a mask's path and its opacity.
package unnamed;

public class MaskSpec {
    public ShapeValue path;
    public OpacityValue opacity;
}
