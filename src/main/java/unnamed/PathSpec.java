package unnamed;

import android.graphics.Paint;

/** One stroke of a letter drawing: its SVG path data and how it is painted. */
public class PathSpec {
    public String pathData;
    public Paint.Style style;
    public float width;
    public int color;
}
