// Stand-in for AppCompat's emoji text helper (AppCompatEmojiTextHelper, renamed): whether emoji handling is on for a
// text view, from its emojiCompatEnabled attribute. This build has no emoji library for text views, so the view's
// input filters stay as they are.
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextHelper {
    public final TextView view;
    public boolean enabled = true;

    public EmojiTextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, AttributeIds.editTextAttrs, defStyleAttr, 0);
        try {
            if (a.hasValue(14)) {
                setEnabled(a.getBoolean(14, true));
            }
        } finally {
            a.recycle();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAllCaps(boolean allCaps) {
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }
}
