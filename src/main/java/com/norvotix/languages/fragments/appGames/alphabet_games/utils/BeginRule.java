/*
 * Draws a light grey, round-capped L-shaped stroke: a vertical line down the left edge, a quarter
 * arc at the bottom-left corner, and a horizontal line along the bottom. onMeasure caches the
 * measured size that onDraw uses, and the callers' public length and offset fields set where the
 * horizontal line ends and where the vertical line starts.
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

public class BeginRule extends View {

    private Paint paint;
    private Path path;
    /**
     * Field initializers run after the View constructor but before its body, so init() already
     * sees this value.
     */
    public float strokeWidth = (float) getResources().getInteger(R.integer.roundLineStroke);;
    private float cornerSize;
    private float measuredWidth = 0.0f;
    private float measuredHeight = 0.0f;
    public float length = 100;
    public float offset = 10;

    public BeginRule(Context context) {
        super(context);
        init();
    }

    public BeginRule(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BeginRule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        // Rebuilding the paint here picks up any new value of the public strokeWidth and
        // recomputes cornerSize from it.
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

        float x = strokeWidth;
        float y = offset;
        // The vertical line stops where the arc's left end lies: with strokeWidth 4 (cornerSize
        // 16) and height 100, yy is 80.
        float yy = measuredHeight - (cornerSize + strokeWidth);
        float xx = x + length;

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, yy);

        RectF rect1 = new RectF();
        rect1.set(strokeWidth, measuredHeight - strokeWidth - cornerSize * 2, strokeWidth + cornerSize * 2, measuredHeight - strokeWidth);

        // Sweeps from 90 to 180 degrees, from the bottom of the box (20, 96) to its left side (4,
        // 80).
        path.addArc(rect1, 90, 90);

        path.moveTo(strokeWidth + cornerSize, measuredHeight - strokeWidth);
        // The bottom line starts at the arc's lower end and runs to strokeWidth + length, so 104
        // for length 100.
        path.lineTo(xx, measuredHeight - strokeWidth);

        canvas.drawPath(path, paint);

    }
}
