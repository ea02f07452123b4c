// Stand-in for ExoPlayer's Cue (renamed): one subtitle cue, its text or bitmap and placement, as its builder
// (TextState) set them.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class SubtitleCue {
    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final int verticalType;

    public SubtitleCue(TextState builder) {
        this.text = builder.text;
        this.bitmap = builder.bitmap;
        this.textAlignment = builder.textAlignment;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
        this.position = builder.position;
        this.positionAnchor = builder.positionAnchor;
        this.size = builder.size;
        this.verticalType = builder.verticalType;
    }
}
