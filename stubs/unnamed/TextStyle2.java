// Stand-in for Lottie's text document (DocumentData, renamed): the text of a text layer's keyframe and its style.
package unnamed;

import android.graphics.PointF;

public class TextStyle2 {
    public String text;
    public String font;
    public float size;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;
    public int color;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeOverFill;
    public PointF position;
    public PointF boxSize;
}
