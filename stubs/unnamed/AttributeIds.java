// Stand-in for appcompat 1.4's R.styleable.AppCompatTextView as the emoji edit text helper reads it: this build's
// appcompat 1.3.1 has the same first 14 attributes, and index 14 is emojiCompatEnabled (declared in attrs_account.xml).
package unnamed;

import java.util.Arrays;

public final class AttributeIds {
    public static final int[] editTextAttrs;

    static {
        int[] attrs = Arrays.copyOf(androidx.appcompat.R.styleable.AppCompatTextView, 15);
        attrs[14] = com.norvotix.languages.R.attr.emojiCompatEnabled;
        editTextAttrs = attrs;
    }

    // AppCompat's R.styleable.ViewBackgroundHelper as the background tint helper reads it: background, tint, mode.
    public static final int[] BACKGROUND_ATTRS = androidx.appcompat.R.styleable.ViewBackgroundHelper;
}
