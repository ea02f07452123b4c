/*
 * Applies a loaded or prepared drawable to the held view according to the type byte. For type 0
 * the view is a TintedIconView: a loaded drawable gets the view's whole tint list, and a prepared
 * one gets the single color for the view's current iconState. For any other type the view is a
 * TypingIndicatorView. A loaded drawable is then handed to a DebounceTaskAlt posted to the view,
 * and preparing does nothing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import zendesk.classic.messaging.ui.TypingIndicatorView;

public final class ViewDrawableTint extends DrawableTarget {
    public final byte type;
    public final View target;

    public ViewDrawableTint(View view, byte b) {
        super();
        this.type = b;
        this.target = view;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        byte kind = this.type;
        View view = this.target;
        switch (kind) {
            case 0:
                ColorStateList colorStateList = ((TintedIconView) view).iconTint;
                // When the view has no tint list, the drawable is left as it is.
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
            default:
                ((TypingIndicatorView) view).post(new DebounceTaskAlt(drawable, (byte) 25));
                return;
        }
    }

    @Override
    public final void onDrawablePrepared(Drawable drawable) {
        switch (this.type) {
            case 0:
                TintedIconView iconView = (TintedIconView) this.target;
                ColorStateList colorStateList = iconView.iconTint;
                if (colorStateList != null) {
                    // getColorForState falls back to the default color when iconState matches no
                    // state in the list.
                    drawable.setTint(colorStateList.getColorForState(iconView.iconState, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
