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
}
