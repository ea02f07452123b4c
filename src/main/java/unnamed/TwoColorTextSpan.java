/*
 * Span that draws its text over a solid rectangle, with one color for the fill and another for the
 * glyphs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class TwoColorTextSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;

    public TwoColorTextSpan(int i, int i2) {
        this.backgroundColor = i;
        this.textColor = i2;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        // The box spans the measured text width from x and the full line from top to bottom.
        RectF rectF = new RectF(x, top, paint.measureText(text, start, end) + x, bottom);
        paint.setColor(this.backgroundColor);
        canvas.drawRect(rectF, paint);
        paint.setColor(this.textColor);
        canvas.drawText(text, start, end, x, baseline, paint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the measured text rounded to whole pixels; fm is left untouched, so line height
        // stays as the paint gives it.
        return Math.round(paint.measureText(text, start, end));
    }
}
