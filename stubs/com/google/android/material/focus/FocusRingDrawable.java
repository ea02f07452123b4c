// Stand-in for the material library's focus ring drawable (newer than the material version this build links):
// a ring around its bounds whose strength P (0 to 1) an animation drives.
package com.google.android.material.focus;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class FocusRingDrawable extends Drawable {
    public float P = 1.0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public FocusRingDrawable(int color, float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        float inset = paint.getStrokeWidth() / 2f;
        rect.inset(inset, inset);
        int alpha = paint.getAlpha();
        paint.setAlpha(Math.round(alpha * Math.max(0f, Math.min(1f, P))));
        canvas.drawRoundRect(rect, inset * 2, inset * 2, paint);
        paint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
