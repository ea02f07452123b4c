/*
 * Image view that measures normally, then grows to a square on its larger side: 200x150 becomes
 * 200x200. The parent's measure spec is not checked again, so the result can exceed the space
 * offered.
 */
package com.norvotix.widgets.linearLayout.imageView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageViewMax extends AppCompatImageView {
    public SquareImageViewMax(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageViewMax(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set a square layout.
        if (getMeasuredHeight() > getMeasuredWidth()) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        } else if (getMeasuredWidth() > getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
