package com.norvotix.widgets.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: three dots that pulse one after another while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF9E9E9E);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = Math.min(width / 8f, height / 2f);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot grows and shrinks over 900 ms, a third of a cycle after the one before.
            float phase = ((now + i * 300L) % 900L) / 900f;
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.sin(Math.PI * phase));
            canvas.drawCircle(width * (i + 1) / 4f, height / 2f, radius * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
