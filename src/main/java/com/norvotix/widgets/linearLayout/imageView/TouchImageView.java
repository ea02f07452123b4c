package com.norvotix.widgets.linearLayout.imageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.GestureState;
import unnamed.TaskRunnable;
import unnamed.TouchDispatcher;
import unnamed.TouchGestureListener;
import unnamed.ZoomGestureListener;

/**
 * An image that can be pinched, double-tapped and dragged to zoom and pan. The picture first fits
 * the view (zoom 1); zoom then runs from minScale to maxScale, and the image edges never leave the
 * view while it is larger than the view. The gestures are handled by TouchDispatcher (drag),
 * ZoomGestureListener (pinch), TouchGestureListener (taps and flings), ZoomAnimation and the fling
 * runnable.
 */
public class TouchImageView extends AppCompatImageView {
    // Read by the gesture helpers; they carry no state of their own.
    public static int SCALE_FLAG;
    public static int instanceMode;

    public final Context context;
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public int viewWidth;
    public int viewHeight;
    // The size of the picture when it fits the view (zoom 1).
    public float fitWidth;
    public float fitHeight;
    public float currentZoom = 1.0f;
    public float minScale = 1.0f;
    public float minZoom = 1.0f;
    public float maxScale = 3.0f;
    public float doubleTapZoom = 2.0f;
    public GestureState state = GestureState.NONE;
    public GestureState gestureState = GestureState.NONE;
    public TaskRunnable fling;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public OnTouchListener userTouchListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, (byte) 1));
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this, (byte) 0));
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        super.setOnTouchListener(new TouchDispatcher(this));
    }

    public static void setState(TouchImageView view, GestureState state) {
        view.state = state;
        view.gestureState = state;
    }

    public static void setGestureState(TouchImageView view, GestureState state) {
        setState(view, state);
    }

    // The picture's size at the current zoom.
    public static float getImageWidth(TouchImageView view) {
        return view.fitWidth * view.currentZoom;
    }

    public static float getImageHeight(TouchImageView view) {
        return view.fitHeight * view.currentZoom;
    }

    public static float getScaledImageWidth(TouchImageView view) {
        return getImageWidth(view);
    }

    public static float getScaledImageHeight(TouchImageView view) {
        return getImageHeight(view);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width != viewWidth || height != viewHeight) {
            viewWidth = width;
            viewHeight = height;
            fitImageToView();
        }
    }

    // Centres the picture at the largest size that fits the view, which becomes zoom 1.
    public final void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float fit = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        fitWidth = drawableWidth * fit;
        fitHeight = drawableHeight * fit;
        currentZoom = 1.0f;
        matrix.setScale(fit, fit);
        matrix.postTranslate((viewWidth - fitWidth) / 2.0f, (viewHeight - fitHeight) / 2.0f);
        setImageMatrix(matrix);
    }

    // Zooms by the factor around the focus. While pinching (stretch) the zoom may overshoot its
    // limits by a quarter; it is animated back when the pinch ends.
    public final void scaleImage(double factor, float focusX, float focusY, boolean stretch) {
        float lower = stretch ? minScale * 0.75f : minScale;
        float upper = stretch ? maxScale * 1.25f : maxScale;
        float previous = currentZoom;
        currentZoom = (float) (currentZoom * factor);
        if (currentZoom > upper) {
            currentZoom = upper;
        } else if (currentZoom < lower) {
            currentZoom = lower;
        }
        float applied = currentZoom / previous;
        matrix.postScale(applied, applied, focusX, focusY);
        fixTranslation();
    }

    // Keeps the picture's edges outside the view while it is larger, and centres it while smaller.
    public final void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float dx = correction(transX, viewWidth, getImageWidth(this));
        float dy = correction(transY, viewHeight, getImageHeight(this));
        if (dx != 0.0f || dy != 0.0f) {
            matrix.postTranslate(dx, dy);
        }
    }

    public final void clampTranslation() {
        fixTranslation();
    }

    private static float correction(float translation, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2.0f - translation;
        }
        float min = viewSize - contentSize;
        if (translation < min) {
            return min - translation;
        }
        if (translation > 0.0f) {
            return -translation;
        }
        return 0.0f;
    }

    // The bitmap point under a touch point; clipToBitmap keeps it inside the bitmap.
    public final PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        float drawableWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        float drawableHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        float imageWidth = getImageWidth(this);
        float imageHeight = getImageHeight(this);
        float bitmapX = imageWidth == 0 ? 0 : (x - matrixValues[Matrix.MTRANS_X]) * drawableWidth / imageWidth;
        float bitmapY = imageHeight == 0 ? 0 : (y - matrixValues[Matrix.MTRANS_Y]) * drawableHeight / imageHeight;
        if (clipToBitmap) {
            bitmapX = Math.min(Math.max(bitmapX, 0), drawableWidth);
            bitmapY = Math.min(Math.max(bitmapY, 0), drawableHeight);
        }
        return new PointF(bitmapX, bitmapY);
    }

    // The touch point over a bitmap point.
    public final PointF transformCoordBitmapToTouch(float bitmapX, float bitmapY) {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        float drawableWidth = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        float drawableHeight = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        float x = matrixValues[Matrix.MTRANS_X] + getImageWidth(this) * (bitmapX / drawableWidth);
        float y = matrixValues[Matrix.MTRANS_Y] + getImageHeight(this) * (bitmapY / drawableHeight);
        return new PointF(x, y);
    }
}
