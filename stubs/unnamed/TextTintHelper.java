// Stand-in for AppCompat's text helper (AppCompatTextHelper, renamed) as a tinted compound button uses it: the tint
// of the compound drawables, read from the view's attributes and kept by the platform view, which applies it itself.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextTintHelper {
    public final TextView view;

    public TextTintHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint)) {
                setCompoundDrawableTintList(a.getColorStateList(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode)) {
                setCompoundDrawableTintMode(PorterDuffParser.parseMode(a.getInt(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    // The platform view tints its compound drawables whenever they or the tint change: nothing is left to apply.
    public void applyCompoundDrawablesTints() {
    }

    public ColorStateList getCompoundDrawableTintList() {
        return view.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getCompoundDrawableTintMode() {
        return view.getCompoundDrawableTintMode();
    }

    public void setCompoundDrawableTintList(ColorStateList tint) {
        view.setCompoundDrawableTintList(tint);
    }

    public void setCompoundDrawableTintMode(PorterDuff.Mode mode) {
        view.setCompoundDrawableTintMode(mode);
    }
}
