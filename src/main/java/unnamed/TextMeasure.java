/*
 * Caches the width and ascent of a string measured with an anti-aliased paint. dirty starts true
 * and is cleared by measureText. The owner is held weakly, so this object does not keep it alive.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasure {
    public float width;
    public float ascent;
    public final TextPaint paint;
    public FontApplier listener;
    public WeakReference owner;
    public final DrawableFontCallback measureCallback;
    public boolean dirty;
    
    public TextMeasure(final TextOwnerDelegate delegate) {
        super();
        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.measureCallback = new DrawableFontCallback(this);
        this.dirty = true;
        this.owner = new WeakReference(delegate);
    }
    
    public final void measureText(final String s) {
        this.width = ((s == null) ? 0.0f : this.paint.measureText((CharSequence) s, 0, s.length()));
        // Font ascent is negative above the baseline, so abs gives a positive height; a null
        // string sets both values to 0.
        this.ascent = ((s != null) ? Math.abs(this.paint.getFontMetrics().ascent) : 0.0f);
        this.dirty = false;
    }
}
