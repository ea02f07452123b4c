// Stand-in for the page indicator library's colour animation value: the colour and the reverse colour of a frame.
package unnamed;

public class ColorPairValue extends ContinuationFrame {
    public int color;
    public int reverseColor;
}
