// Stand-in for the renamed subtitle cue of the media library (Cue): its text and placement; buildUpon gives a builder
// holding the same values.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public class CueItem {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = -Float.MAX_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public TextState buildUpon() {
        TextState s = new TextState();
        s.text = text;
        s.bitmap = bitmap;
        s.textAlignment = textAlignment;
        s.line = line;
        s.lineType = lineType;
        s.lineAnchor = lineAnchor;
        s.position = position;
        s.positionAnchor = positionAnchor;
        s.size = size;
        s.verticalType = verticalType;
        return s;
    }
}
