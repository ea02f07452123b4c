/*
 * Mirror of the left-hand guide: a vertical stroke at the right edge from startY down, a
 * quarter-circle corner at the bottom-right, and a horizontal stroke running left along the bottom
 * to endX. onMeasure stores both dimensions and rebuilds the Paint and Path, and onDraw computes
 * every point from them.
 */
package com.norvotix.fragments.appGames.alphabet_games.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvotix.languages.R;

public class EndRule extends View {
    public Paint linePaint;
    public float arcRadius;

    // задаем ширину линии
    public final float strokeWidth = getResources().getInteger(R.integer.end_begin_rule_strokeWidth);

    public Path path;

    public float measuredWidth = 0;
    public float measuredHeight = 0;
    /**
     * Left end of the bottom stroke; at 0 it reaches the view's left edge.
     */
    public float endX = 0;

    public EndRule(Context context) {
        super(context);
        initPaint();
    }

    public EndRule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(getContext().getColor(R.color.rule_line_color));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);

        path = new Path();

        arcRadius = 4 * strokeWidth; // Радиус для дуги
    }

    public float startY = 10;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float horizontalLineEnd = measuredWidth - strokeWidth;
        float bottomLineY = measuredHeight - strokeWidth;
        float arcEndX = measuredWidth - arcRadius;

        //  Рисуем вертикальную линию
        path.reset();
        path.moveTo(horizontalLineEnd, startY);
        path.lineTo(horizontalLineEnd, measuredHeight - arcRadius);

        //  Рисуем дугу
        RectF oval = new RectF();
        // Right and bottom sides sit one stroke width inside the view; the arc runs clockwise from
        // the oval's right point to its bottom point. With strokeWidth 3, width 200, height 100: r
        // = 12, oval (176, 76, 197, 97), vertical stroke at x 197 from y 10 to 88, bottom stroke
        // at y 97 from x 188 to endX.
        oval.set(measuredWidth - 2 * arcRadius, measuredHeight - 2 * arcRadius, horizontalLineEnd, bottomLineY);
        path.addArc(oval, 0, 90);  // Начальный угол 0 градусов, длина дуги 90 градусов

        //  Рисуем горизонтальную линию
        path.moveTo(arcEndX, bottomLineY);
        path.lineTo(endX, bottomLineY);

        canvas.drawPath(path, linePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Получаем размеры View и рассчитываем
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        setMeasuredDimension(width, height);
        // Both stay 0 until the first measure pass.
        measuredWidth = width;
        measuredHeight = height;
        // после измерения инициируем пеинт заново
        initPaint();
    }
}
