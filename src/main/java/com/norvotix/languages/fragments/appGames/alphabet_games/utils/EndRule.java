/*
 * Draws the mirror image of the left-edge stroke: a vertical line down the right edge, a quarter
 * arc at the bottom-right corner, and a horizontal line along the bottom toward the left.
 * onMeasure caches the size that onDraw uses; endX and offset are public and are read on each
 * draw.
 */
package com.norvotix.languages.fragments.appGames.alphabet_games.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvotix.languages.R;

public class EndRule extends View {

    private Paint paint;
    private Path path;
    /**
     * Read before init() runs, because field initializers run before the constructor body.
     */
    public float strokeWidth = (float) getResources().getInteger(R.integer.roundLineStroke);
    public float measuredWidth = 0.0f;
    private float measuredHeight = 0.0f;
    private float cornerSize;
    /**
     * At the default 0, the bottom line runs all the way to the left edge.
     */
    public float endX = 0;
    public float offset = 10;

    public EndRule(Context context) {
        super(context);
        init();
    }

    public EndRule(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EndRule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        // Rebuilds the paint so a changed strokeWidth and its cornerSize take effect at the next
        // draw.
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#D8D8D8"));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        path = new Path();
        cornerSize = strokeWidth * 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = measuredWidth - strokeWidth;
        float y = offset;
        // With strokeWidth 4, cornerSize 16, width 200 and height 100, the vertical line runs at x
        // 196 from y 10 to y 84.
        float y2 = measuredHeight - cornerSize;
        float x2 = endX;

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, y2);

        RectF rect1 = new RectF();
        rect1.set(measuredWidth - cornerSize * 2, measuredHeight - cornerSize * 2, measuredWidth - strokeWidth, measuredHeight - strokeWidth);

        // In that example the box is (168, 68, 196, 96), and the sweep from 0 to 90 degrees goes
        // from its right side to its bottom.
        path.addArc(rect1, 0, 90);

        path.moveTo(measuredWidth - cornerSize, measuredHeight - strokeWidth);
        // The bottom line at y 96 starts at width − cornerSize and runs left to endX.
        path.lineTo(x2, measuredHeight - strokeWidth);

        canvas.drawPath(path, paint);

    }
}
