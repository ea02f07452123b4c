// Stand-in for ExoPlayer's Cue.Builder: the text or bitmap of a subtitle cue and where it is placed.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class TextState {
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
    // Largest size span found in the text so far, and where; -Float.MAX_VALUE and MIN_VALUE when none.
    public float maxSize = -Float.MAX_VALUE;
    public int maxIndex = Integer.MIN_VALUE;
    public Layout cachedLayout;

    public SubtitleCue toCue() {
        return new SubtitleCue(this);
    }

    public SubtitleCue build() {
        return toCue();
    }
}
