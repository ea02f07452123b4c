// Stand-in for emoji2's TypefaceEmojiSpan (renamed): marks an emoji that the emoji processor found. This build has no
// emoji font, so the span measures and draws the emoji's own characters with the text's paint.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class Span extends ReplacementSpan {
    public final CodepointTable metadata;

    public Span(CodepointTable metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
