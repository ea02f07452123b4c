/*
 * LinearLayout that measures normally, then reports a square whose side is the larger measured
 * side: 300x200 becomes 300x300. The parent's measure spec is not checked again, so the square can
 * exceed the space offered.
 */
package com.norvotix.widgets.linearLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProportionalLinearLayoutMax extends LinearLayout {

    public ProportionalLinearLayoutMax(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalLinearLayoutMax(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        width = (width > height) ? width : height;
        setMeasuredDimension(width, width);
    }
}
