/*
 * Measures as a RelativeLayout, then forces a square whose side is the smaller of the measured
 * width and height, ignoring a side measured as zero.
 */
package com.norvotix.languages.widgets.relativeLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ProportionalRelativeLayoutMin extends RelativeLayout {


    public ProportionalRelativeLayoutMin(Context context) {
        super(context);
    }

    public ProportionalRelativeLayoutMin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalRelativeLayoutMin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();
        // Width 300 and height 200 give 200; width 300 and height 0 give 300 because the zero side
        // is skipped; both zero give 0.
        int min = parentWidth > parentHeight ? (parentHeight > 0 ? parentHeight : parentWidth) : (parentWidth > 0 ? parentWidth : parentHeight);
        this.setMeasuredDimension(min, min);
    }
}
