// Stand-in for AppCompat's compound button helper (AppCompatCompoundButtonHelper, renamed): reads the button drawable
// and its tint from the view's attributes, and tints the button drawable with the tint the view was given.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

public class ButtonTintHelper {
    public final CompoundButton view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    // Set while the view takes the drawable that applyButtonTint made, so that it is not tinted again.
    public boolean skipNextApply;

    public ButtonTintHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            int resId = a.getResourceId(androidx.appcompat.R.styleable.CompoundButton_buttonCompat, 0);
            // If the buttonCompat drawable cannot be found, getDrawable below throws in this stub,
            // while AppCompat's helper catches Resources.NotFoundException and falls back to
            // android:button.
            if (resId == 0) {
                resId = a.getResourceId(androidx.appcompat.R.styleable.CompoundButton_android_button, 0);
            }
            if (resId != 0) {
                view.setButtonDrawable(AppCompatResources.getDrawable(context, resId));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(view, a.getColorStateList(androidx.appcompat.R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(view, PorterDuffParser.parseMode(a.getInt(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    public void applyButtonTint() {
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(view);
        if (drawable == null || (!hasButtonTint && !hasButtonTintMode)) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        if (hasButtonTint) {
            DrawableCompat.setTintList(drawable, buttonTintList);
        }
        if (hasButtonTintMode) {
            DrawableCompat.setTintMode(drawable, buttonTintMode);
        }
        if (drawable.isStateful()) {
            drawable.setState(view.getDrawableState());
        }
        view.setButtonDrawable(drawable);
    }
}
