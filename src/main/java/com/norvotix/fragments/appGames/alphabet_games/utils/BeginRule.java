/*
 * Draws an L-shaped guide: a vertical stroke near the left edge from startY down, a quarter-circle
 * corner at the bottom, then a horizontal stroke running right. onMeasure stores the height and
 * rebuilds the Paint and Path, and onDraw derives every point from that height, strokeWidth and
 * arcRadius.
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

public class BeginRule extends View {

    public Paint linePaint;
    public float arcRadius;// Радиус для дуги
    public Path path;

    /**
     * In pixels and not tied to the view width, so the stroke always ends at x = strokeWidth +
     * 100.
     */
    public float lineLength = 100f;// Длина горизонтальной линии

    public float measuredHeight = 0;// Высота измеренная

    public final float strokeWidth = getResources().getInteger(R.integer.end_begin_rule_strokeWidth); // задаем ширину линии

    public BeginRule(Context context) {
        super(context);
        initPaint();
    }
    public BeginRule(Context context, @Nullable AttributeSet attrs) {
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

        arcRadius = 4 * strokeWidth; // задаем радиус для дуги
    }

    public float startY = 10;
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float border = strokeWidth;
        float borderRBottom = measuredHeight - border;    // измеренная высота - border
        float vertLineEnd = measuredHeight - (arcRadius + border);
        float horizontalLineStart = borderRBottom;
        float horizontalLineEnd = border + lineLength;

        // Рисуем вертикальную линию
        path.reset();
        path.moveTo(border, startY);  // Начальная точка
        path.lineTo(border, vertLineEnd);

        // Рисуем дугу
        RectF oval = new RectF();
        // A 2r square at the bottom-left; the 90° clockwise sweep runs from its bottom point to
        // its left point, where the vertical stroke stops. With strokeWidth 3 and height 100: r =
        // 12, oval (3, 73, 27, 97), vertical stroke ends at y 85, horizontal stroke runs from x 15
        // to 103 at y 97.
        oval.set(border, borderRBottom - 2 * arcRadius, 2 * arcRadius + border, borderRBottom);
        path.addArc(oval, 90, 90);  // Начальный угол 90 градусов, длина дуги 90 градусов

        // Рисуем горизонтальную линию
        path.moveTo(arcRadius + border, horizontalLineStart);
        path.lineTo(horizontalLineEnd, horizontalLineStart);

        canvas.drawPath(path, linePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Получаем размеры View
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // measuredHeight stays 0 until this runs; each pass also replaces the Paint and empties
        // the Path.
        setMeasuredDimension(width, height);
        // Рассчитываем координаты для линий
        measuredHeight = height ;

        // после измерения инициируем кисть
        initPaint();
    }

}
