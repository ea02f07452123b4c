/*
 * Draws a ring on each pass: a faint full circle with an arc of angle degrees from the top over
 * it, both in backgroundColor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.norvotix.widgets.circleProgress.CircleProgressView;

/** The ring of a circle progress view: a faint full circle with the progress arc (angle degrees) over it. */
public class CircleDrawView extends View {
    public final CircleProgressView owner;
    public float angle;
    public int backgroundColor = 0xFFE0E0E0;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF bounds = new RectF();

    public CircleDrawView(CircleProgressView owner, Context context) {
        super(context);
        this.owner = owner;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is 8% of the shorter side, so a 200×100 view gets 8 px.
        float stroke = Math.min(getWidth(), getHeight()) * 0.08f;
        paint.setStrokeWidth(stroke);
        // Insetting by the stroke keeps the thick line inside the view.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(backgroundColor);
        // This comes after setColor, which also sets the alpha, so the track stays faint.
        paint.setAlpha(60);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setAlpha(255);
        // -90 starts at the top, and the arc sweeps clockwise for angle degrees.
        canvas.drawArc(bounds, -90, angle, false, paint);
    }
}
