/*
 * Draws one column's share of the time line: a filled shape under the line from the left
 * neighbour's centre through this column's centre toward the right neighbour's centre, then the
 * border segments. coordinates holds the previous, current and next y-values, where -1 means no
 * segment on that side or, in the middle, nothing drawn at all. startAnimation installs an
 * animator, and animateCoordinates decides whether values jump straight to the new ones or are
 * handed to listeners that move them from old to new.
 */
package com.norvotix.widgets.graph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import core.shared.ui.graph.CoordinatePauseListener;
import core.shared.ui.graph.CoordinateUpdateListener;

import com.norvotix.R;

public class TimeGraphItemView extends AppCompatImageView {

    public Paint paint = new Paint();
    public Path path;
    public final int strokeWidth = 3;
    public Point leftCurve;
    public Point centerCurve;
    public Point rightCurve;
    public Point bottomRight;
    public Point bottomLeft;
    public Point leftEdge;
    public ValueAnimator animator;
    public float progress = -1;
    public int[] coordinates;

    public TimeGraphItemView(Context context) {
        super(context);
    }

    public TimeGraphItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeGraphItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Recreated on every draw, so the path starts empty and the paint returns to fill style after
     * the previous draw switched it to stroke.
     */
    public final void initDrawing() {
        paint = new Paint();
        path = new Path();

        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.graph_time_bg_color));
    }

    /**
     * Only an already running animator and differing values lead to animation: coordinates start
     * at the old values and update and pause listeners are attached. Otherwise the new values
     * apply at once and a redraw is requested.
     */
    public final void animateCoordinates(int[] oldIndexes, int[] newIndexes, int duration) {

        if (animator != null && animator.isStarted()) {

            if (oldIndexes[0] != newIndexes[0] || oldIndexes[1] != newIndexes[1] || oldIndexes[2] != newIndexes[2]) {

                coordinates = oldIndexes;

                animator.addUpdateListener(new CoordinateUpdateListener(this, oldIndexes, newIndexes));

                animator.addPauseListener(new CoordinatePauseListener(this, newIndexes));
            } else {
                coordinates = newIndexes;
                invalidate();
            }
        } else {
            coordinates = newIndexes;
            invalidate();
        }
    }

    /**
     * The earlier animator is cancelled before being replaced.
     */
    public void startAnimation(int[] oldIndexes, int[] newIndexes, int duration, ValueAnimator animation) {
        if (animator != null) {
            animator.cancel();
        }

        animator = animation;

        animateCoordinates(oldIndexes, newIndexes, duration);
    }

    public int[] getCurrentCoordinates(){
        return coordinates;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if ((coordinates != null) && (coordinates[1] != -1)) {

            initDrawing();

            // x = −width/2 and 1.5 × width are the neighbours' centres, so the shape reaches past
            // this view's bounds toward the columns on each side.
            leftCurve = new Point(-(getWidth() / 2), coordinates[0]);

            centerCurve = new Point((getWidth() / 2), coordinates[1]);
            rightCurve = new Point((int) (getWidth() * 1.5f), coordinates[2]);

            bottomRight = new Point(getWidth(), getHeight());
            bottomLeft = new Point(-(getWidth() / 2), getHeight());

            leftEdge = new Point(-(getWidth() / 2), coordinates[0]);

            // With no left value the shape starts at the centre and its bottom edge ends at
            // width/2; with no right value it mirrors this, and otherwise it spans from −width/2
            // to the right edge.
            if (coordinates[0] == -1) {
                path.moveTo(centerCurve.x, centerCurve.y);
                path.lineTo(rightCurve.x, rightCurve.y);
                path.lineTo(bottomRight.x, bottomRight.y);
                path.lineTo(bottomRight.x / 2.0f, bottomLeft.y);
                path.lineTo(centerCurve.x, centerCurve.y);
            } else if (coordinates[2] == -1) {
                path.moveTo(leftCurve.x, leftCurve.y);
                path.lineTo(centerCurve.x, centerCurve.y);
                path.lineTo(bottomRight.x / 2.0f, bottomRight.y);
                path.lineTo(bottomLeft.x, bottomLeft.y);
                path.lineTo(leftEdge.x, leftEdge.y);
            } else {
                path.moveTo(leftCurve.x, leftCurve.y);
                path.lineTo(centerCurve.x, centerCurve.y);
                path.lineTo(rightCurve.x, rightCurve.y);
                path.lineTo(bottomRight.x, bottomRight.y);
                path.lineTo(bottomLeft.x, bottomLeft.y);
                path.lineTo(leftEdge.x, leftEdge.y);
            }

            path.close();

            canvas.drawPath(path, paint);

            // The same paint becomes a rounded 3 px stroke in the border colour for the line
            // segments.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(getResources().getColor(R.color.graph_time_border_color));


            if (coordinates[0] != -1) {
                canvas.drawLine(-(getWidth() / 2.0f), (float) coordinates[0], getWidth() / 2.0f, (float) coordinates[1], paint);
            }

            if (coordinates[2] != -1) {
                canvas.drawLine(getWidth() / 2.0f, (float) coordinates[1], getWidth() * 1.5f, (float) (coordinates[2]), paint);
            }

            canvas.save();
        }
    }
}
