/*
 * When font loading finishes, marks a text measure dirty and asks its owning drawable, if still
 * reachable, to redraw.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class DrawableFontCallback extends AesCmacKeyManager
{
    public final TextMeasure holder;

    public DrawableFontCallback(TextMeasure holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason)
    {
        holder.dirty = true;
        // The owner reference may already be cleared, so the drawable is checked for null before
        // invalidation.
        Drawable callback = (OwnerDrawable) holder.owner.get();
        if(callback != null)
            callback.invalidateSelf();
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache)
    {
        // A font served from cache triggers nothing; only a freshly retrieved font marks the
        // holder dirty and redraws.
        if(!fromCache)
        {
            holder.dirty = true;
            Drawable callback = (OwnerDrawable) holder.owner.get();
            if(callback != null)
                callback.invalidateSelf();
        }
    }
}
