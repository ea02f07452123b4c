/*
 * Sizes an image view as a square whose sides are 0.8 of the height the parent measured, so the
 * layout's given width plays no part.
 */
package com.norvotix.widgets.battery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class batteryImageView extends AppCompatImageView {
    public batteryImageView(Context context) {
        super(context);
    }

    public batteryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int iHeight = getMeasuredHeight();
        // Both sides come from the measured height alone, so a measured height of 100 px yields an
        // 80 × 80 px view.
        setMeasuredDimension((int) (iHeight * 0.8f), (int) (iHeight * 0.8f));
    }
}
