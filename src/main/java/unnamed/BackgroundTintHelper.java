/*
 * Tracks and applies the tint of a view's background. Attribute loading, background resource
 * changes and the tint setters each store tint data in a LanguageNotifier holder and then call
 * applySupportBackgroundTint, which re-tints the view's current background drawable through
 * DrawableManager.applyTint. Two holders carry state between calls: backgroundTintInfo, filled
 * from the tint list the TintManager gives for the background resource, and internalTintInfo,
 * filled by the image tint setters and read back by both getters. tempTintInfo is a scratch holder
 * that is created once and reused on later apply calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class BackgroundTintHelper {
    public final View view;
    public final TintManager drawableManager;
    /**
     * -1 means no background resource is known; loadFromAttributes and setBackgroundResource set
     * it, and clearBackgroundResource puts it back to -1.
     */
    public int backgroundResId;
    public LanguageNotifier internalTintInfo;
    public LanguageNotifier backgroundTintInfo;
    /**
     * Scratch holder for the view's own tint; it is cleared at the start of each use, so its
     * content only has meaning within one applySupportBackgroundTint call.
     */
    public LanguageNotifier tempTintInfo;

    public BackgroundTintHelper(View view) {
        backgroundResId = -1;
        this.view = view;
        // Tint lists are looked up through this shared TintManager, and each lookup in this class
        // locks on it.
        drawableManager = TintManager.get();
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = this.view;
        Context context = view.getContext();
        int[] styleable = AttributeIds.BACKGROUND_ATTRS;
        // Index 0 of the styled array holds the background resource, index 1 a tint list and index
        // 2 a tint mode; the TypedArray itself is the holder's secondary field.
        MultiTypeHolder4 tintArray = MultiTypeHolder4.obtain(context, attrs, styleable, defStyleAttr);
        TypedArray array = (TypedArray) tintArray.secondary;

        View target = this.view;
        Context targetContext = target.getContext();
        TypedArray savedArray = (TypedArray) tintArray.secondary;
        // Records the resolved attribute data on the view for inspection, with 0 as the default
        // style resource.
        ViewCompat.saveAttributeDataForStyleable(target, targetContext, styleable, attrs, savedArray, defStyleAttr, 0);

        try {
            if (array.hasValue(0)) {
                backgroundResId = array.getResourceId(0, -1);
                TintManager manager = drawableManager;
                Context resContext = view.getContext();
                int resId = backgroundResId;
                ColorStateList tintList;

                // The lookup goes through the manager's inner manager while holding the
                // TintManager's lock, the same lock setBackgroundResource takes.
                synchronized (manager) {
                    tintList = manager.manager.getTintList(resContext, resId);
                }

                // Only a non-null list is stored; a resource without a tint list leaves
                // backgroundTintInfo as it was.
                if (tintList != null) {
                    setSupportBackgroundTintList(tintList);
                }
            }

            if (array.hasValue(1)) {
                ViewCompat.setBackgroundTintList(view, tintArray.getColorStateList(1));
            }

            if (array.hasValue(2)) {
                // The mode is read as an int with -1 as default, and parseMode falls back to null
                // when it cannot map the value.
                ViewCompat.setBackgroundTintMode(view, PorterDuffParser.parseMode(array.getInt(2, -1), null));
            }
        } finally {
            // Recycling in finally releases the array even when one of the tint setters throws.
            tintArray.recycle();
        }
    }

    public final void setBackgroundResource(int resId) {
        backgroundResId = resId;
        TintManager manager = drawableManager;
        ColorStateList tintList;

        // With no manager the tint list is null, which drops backgroundTintInfo in the setter
        // below.
        if (manager != null) {
            Context context = view.getContext();

            synchronized (manager) {
                tintList = manager.manager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }

        setSupportBackgroundTintList(tintList);
        applySupportBackgroundTint();
    }

    public final void clearBackgroundResource() {
        backgroundResId =  -1;
        setSupportBackgroundTintList((ColorStateList) null);
        applySupportBackgroundTint();
    }

    /**
     * A null list removes the holder entirely, so applySupportBackgroundTint then skips both
     * branches that read backgroundTintInfo.
     */
    public final void setSupportBackgroundTintList(ColorStateList tintList) {
        if (tintList != null) {
            if (backgroundTintInfo == null) {
                backgroundTintInfo = new LanguageNotifier();
            }

            backgroundTintInfo.tintList = tintList;
            backgroundTintInfo.hasTintList = true;
        } else {
            backgroundTintInfo = null;
        }

        applySupportBackgroundTint();
    }

    /**
     * Reads internalTintInfo, the holder written by setSupportImageTintList, not
     * backgroundTintInfo.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        LanguageNotifier tintInfo = internalTintInfo;
        return tintInfo != null ? tintInfo.tintList : null;
    }

    /**
     * The holder is made on first use; even a null list marks hasTintList true, so the holder
     * still counts as set.
     */
    public final void setSupportImageTintList(ColorStateList tintList) {
        if (internalTintInfo == null) {
            internalTintInfo = new LanguageNotifier();
        }

        internalTintInfo.tintList = tintList;
        internalTintInfo.hasTintList = true;
        applySupportBackgroundTint();
    }

    public final void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        if (internalTintInfo == null) {
            internalTintInfo = new LanguageNotifier();
        }

        internalTintInfo.tintMode = tintMode;
        internalTintInfo.hasMode = true;
        applySupportBackgroundTint();
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        LanguageNotifier tintInfo = internalTintInfo;
        return tintInfo != null ? tintInfo.tintMode : null;
    }

    /**
     * Picks one holder in this order: the view's own tint from ViewCompat, only when
     * backgroundTintInfo exists and the view reports a list or mode; then internalTintInfo; then
     * backgroundTintInfo. Nothing happens when the view has no background.
     */
    public final void applySupportBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (backgroundTintInfo != null) {
                LanguageNotifier tintInfo = tempTintInfo;
                if (tintInfo == null) {
                    tintInfo = new LanguageNotifier();
                    tempTintInfo = tintInfo;
                }

                // Clearing all four fields keeps a list or mode from a previous call from leaking
                // into this one.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasMode = false;
                ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
                if (tintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = tintList;
                }
                PorterDuff.Mode tintMode = ViewCompat.getBackgroundTintMode(view);
                if (tintMode != null) {
                    tintInfo.hasMode = true;
                    tintInfo.tintMode = tintMode;
                }

                // the view's own tint wins over the internal one
                if (tintInfo.hasTintList || tintInfo.hasMode) {
                    int[] drawableState = view.getDrawableState();
                    PorterDuff.Mode defaultMode = TintManager.DEFAULT_MODE;
                    DrawableManager.applyTint(background, tintInfo, drawableState);
                    return;
                }
            }

            // Example: a resource gave a tint list, the view reports no tint of its own and no
            // image tint was set, so this branch is skipped and backgroundTintInfo is applied
            // below.
            LanguageNotifier supportTint = internalTintInfo;
            if (supportTint != null) {
                int[] drawableState = view.getDrawableState();
                PorterDuff.Mode defaultMode = TintManager.DEFAULT_MODE;
                DrawableManager.applyTint(background, supportTint, drawableState);
                return;
            }

            LanguageNotifier backgroundTint = backgroundTintInfo;
            if (backgroundTint != null) {
                int[] drawableState = view.getDrawableState();
                PorterDuff.Mode defaultMode = TintManager.DEFAULT_MODE;
                DrawableManager.applyTint(background, backgroundTint, drawableState);
            }
        }
    }
}
