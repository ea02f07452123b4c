/*
 * RadioButton that keeps separate tint state for its button, background and compound drawables
 * through three helpers, and routes emoji text handling through a fourth. The constructor loads
 * each helper from the XML attributes with radioButtonStyle as the default style attribute. The
 * overridden setters then pass new drawables, tints, caps and filters to the matching helper, so
 * tints are reapplied after each change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.appcompat.widget.ThemeUtils;
import androidx.core.widget.TintableCompoundButton;

import com.norvotix.languages.R;

public class TintableRadioButton extends RadioButton implements TintableCompoundButton {

    /**
     * These final helpers are still null-checked in the overrides, because the RadioButton
     * constructor can call overridden setters before these fields are assigned.
     */
    public final ButtonTintHelper buttonTintHelper;
    public final BackgroundTintHelper backgroundTintHelper;
    public final TextTintHelper compoundTintHelper;
    /**
     * Created lazily by getEmojiTextViewHelper, since superclass construction can call setFilters
     * or setAllCaps before the constructor body runs.
     */
    public EmojiTextHelper emojiHelper;

    public TintableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.radioButtonStyle);
        ContextHelper.ensureResources(context);
        ThemeUtils.checkAppCompatTheme(this, getContext());

        ButtonTintHelper tintHelper = new ButtonTintHelper(this);
        buttonTintHelper = tintHelper;
        tintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        BackgroundTintHelper bgTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper = bgTintHelper;
        bgTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        TextTintHelper compoundDrawablesTintHelper = new TextTintHelper(this);
        compoundTintHelper = compoundDrawablesTintHelper;
        compoundDrawablesTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        // Uses the lazy getter because the helper may already exist from calls made during
        // superclass construction.
        getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    private EmojiTextHelper getEmojiTextViewHelper() {
        EmojiTextHelper emojiTextViewHelper = emojiHelper;
        if (emojiTextViewHelper == null) {
            emojiTextViewHelper = new EmojiTextHelper(this);
            emojiHelper = emojiTextViewHelper;
        }
        return emojiTextViewHelper;
    }

    @Override
    public final void drawableStateChanged() {
        // After each state change, the background and compound tints are reapplied to match the
        // new drawable state.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundHelper = backgroundTintHelper;
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        TextTintHelper compoundDrawablesHelper = compoundTintHelper;
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.applyCompoundDrawablesTints();
        }
    }

    /**
     * Returns null only while the helper is unassigned, which can happen only during superclass
     * construction.
     */
    public ColorStateList getSupportBackgroundTintList() {
        return (backgroundTintHelper != null
                ? backgroundTintHelper.getSupportBackgroundTintList()
                : null);
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return (backgroundTintHelper != null
                ? backgroundTintHelper.getSupportBackgroundTintMode()
                : null);
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        return (buttonTintHelper != null ? buttonTintHelper.buttonTintList : null);
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return (buttonTintHelper != null ? buttonTintHelper.buttonTintMode : null);
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundTintHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundTintHelper.getCompoundDrawableTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // A plain drawable supersedes any resource, so the helper's stored background resource is
        // cleared.
        super.setBackgroundDrawable(background);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.clearBackgroundResource();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundResource(resId);
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the id and goes through the Drawable overload, so the tint handling lives in
        // one place.
        setButtonDrawable(RequestUtils.getDrawable(getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        if (buttonTintHelper != null) {
            // Skips one re-application of the tint after a drawable change
            if (buttonTintHelper.skipNextApply) {
                buttonTintHelper.skipNextApply = false;
            } else {
                // Calls alternate: one sets the flag and applies the tint, and the next only
                // clears the flag. A setButtonDrawable call made while applyButtonTint runs
                // therefore returns without tinting again.
                buttonTintHelper.skipNextApply = true;
                buttonTintHelper.applyButtonTint();
            }
        }
    }

    @Override
    public final void setCompoundDrawables(
            Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (compoundTintHelper != null) {
            // Newly set compound drawables get the stored tints applied after the superclass
            // stores them.
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(
            Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // Filters pass through the emoji helper, and the array it returns is what the TextView
        // installs.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportImageTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportImageTintMode(tintMode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        if (buttonTintHelper != null) {
            // Stores the list and records that a tint was set, even a null one, then applies it at
            // once. setSupportButtonTintMode below follows the same steps for the mode.
            buttonTintHelper.buttonTintList = tint;
            buttonTintHelper.hasButtonTint = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (buttonTintHelper != null) {
            buttonTintHelper.buttonTintMode = tintMode;
            buttonTintHelper.hasButtonTintMode = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        // The tint is stored first and then applied right away to the current compound drawables.
        compoundTintHelper.setCompoundDrawableTintList(tint);
        compoundTintHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        compoundTintHelper.setCompoundDrawableTintMode(tintMode);
        compoundTintHelper.applyCompoundDrawablesTints();
    }
}
