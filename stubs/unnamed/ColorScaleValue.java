// Stand-in for the page indicator library's scale animation value: colours and the scale of a frame.
package unnamed;

public class ColorScaleValue extends ColorPairValue {
    public int scale;
    public int reverseScale;
}
