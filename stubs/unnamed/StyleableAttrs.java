// Stand-in for libraries' styleable attribute arrays under their shrunk names (the expandable layout's, AppCompat's
// TextAppearance and ColorStateListItem), as the app's merged R holds them.
package unnamed;

import com.norvotix.languages.R;

public class StyleableAttrs {
    public static final int[] expandableLayout = R.styleable.expandableLayout;

    public static final int[] TEXT_APPEARANCE = R.styleable.TextAppearance;

    public static final int[] colorStateListItem = R.styleable.ColorStateListItem;
}
