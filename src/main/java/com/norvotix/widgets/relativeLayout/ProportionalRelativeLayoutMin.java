/*
 * Makes a RelativeLayout square: it measures children the normal way, then picks one measured side
 * and applies it to both width and height.
 */
package com.norvotix.widgets.relativeLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Create a square RelativeLayout
 */
public class ProportionalRelativeLayoutMin extends RelativeLayout {
    public ProportionalRelativeLayoutMin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalRelativeLayoutMin(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // take the smaller side, unless it is not positive
        if (width > height) {
            if (height > 0) {
                width = height;
            }
        } else {
            if (width <= 0) {
                width = height;
            }
        }
        // Examples: 300x200 gives 200x200, 300x0 keeps 300x300, 0x150 gives 150x150, 120x200 gives
        // 120x120, and 0x0 stays 0x0.
        setMeasuredDimension(width, width);
    }
}
