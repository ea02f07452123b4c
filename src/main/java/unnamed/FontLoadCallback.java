/*
 * Relays font-loading outcomes to a DrawableFontCallback, first applying a retrieved typeface to
 * one TextPaint. The applier, context and paint are fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontLoadCallback extends AesCmacKeyManager {

    public final Context context;
    public final TextPaint paint;
    public final FontApplier fontApplier;
    public final DrawableFontCallback callback;


    public FontLoadCallback(FontApplier fontApplier, Context context, TextPaint target, DrawableFontCallback callback) {
        this.fontApplier = fontApplier;
        this.context = context;
        this.paint = target;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(final Typeface typeface, final boolean fromMemoryCache) {
        // The paint goes through updateTextPaint before the callback runs, so the callback sees
        // whatever that call changed. A failure skips the paint and only passes the reason on.
        fontApplier.updateTextPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fromMemoryCache);
    }
}
