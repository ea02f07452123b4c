/*
 * Draws a ring: a faint full circle, then a white arc that starts at 12 o'clock and sweeps
 * clockwise in proportion to progress.
 */
package com.norvotix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ProgressFinishListener;
import unnamed.MultiModeCountDownTimer;

public class CircularProgressView extends View {
    public Paint paint;
    public int progress = 0;
    public int maxProgress = 10000;
    public RectF arcBounds;

    public boolean isAnimating = false;
    public long startTime;
    public MultiModeCountDownTimer progressAnimator;

    public ProgressFinishListener progressListener;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircularProgressView(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        arcBounds = new RectF();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Insetting by 10 px, the stroke width, keeps the stroke inside the view bounds.
        int radius = Math.min(width, height) / 2;

        arcBounds.set(width / 2f - radius + 10f,
                height / 2f - radius + 10f,
                width / 2f + radius - 10f,
                height / 2f + radius - 10f);

        paint.setColor(0x44FFFFFF);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(Color.WHITE);
        // progress is read as a percentage: 25 gives (25 * 360) / 100 = 90 degrees.
        float sweepAngle = (progress * 360) / 100f;
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
    }
}
