// Stand-in for the renamed styleable attribute arrays: the app's own R.styleable arrays under their old names.
package unnamed;

import com.norvotix.languages.R;

public class StyleableAttrs {
    public static final int[] expandableLayout = R.styleable.expandableLayout;

    public static final int[] TEXT_APPEARANCE = R.styleable.TextAppearance;

    public static final int[] colorStateListItem = R.styleable.ColorStateListItem;
}
