// Stand-in for the PageIndicatorView library's view: one dot a page, the selected one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IndicatorManager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    // The library's indicator manager (shrunk name a), whose draw manager keeps the count and selection.
    public final IndicatorManager a = new IndicatorManager();

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to View here. The library's view reads its count, colors, radius
     * and animation from its piv_ attributes. This stub ignores them and draws changes without
     * animation.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) selection = Math.max(0, this.count - 1);
        a.b.count = this.count;
        a.b.selection = selection;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        if (position < 0 || position >= count) return;
        selection = position;
        a.b.selection = position;
        invalidate();
    }

    private float radius() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        int width = (int) (count * r * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (r * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float start = (getWidth() - count * r * 4) / 2f + r * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.rgb(28, 176, 246) : Color.rgb(200, 200, 200));
            canvas.drawCircle(start + i * r * 4, getHeight() / 2f, r, paint);
        }
    }
}
