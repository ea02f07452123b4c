package com.norvotix.widgets.expendableLayoutExtends;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expandable layout under the name the current screens and layouts use.
 */
public class ExpandableRelativeLayout extends com.norvotix.languages.widgets.expendableLayoutExtends.ExpandableRelativeLayout {
    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Opens the layout with its animation (a search row's top part, before the part below it opens).
    public void play() {
        expand();
    }

    // Closes the layout at once, as a reused row starts.
    public void reset() {
        setExpanded(false);
    }
}
