/*
 * Shows an image loaded through AppImages in a square whose side is the measured width, clipped so
 * only its left corners are rounded. setImage stores the id, rebuilds the bitmaps and invalidates.
 * onDraw rebuilds them again on every pass, runs the blank placeholder and the image through
 * roundCorners, and draws both. roundCorners recycles each input on success, so each result
 * replaces its field.
 */
package com.norvotix.languages.widgets.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import unnamed.AppImages;

public class RoundedImageViewAllForSearchLandscape extends AppCompatImageView {
    Bitmap placeholderBitmap, imageBitmap;
    private Paint paint;
    private int cornerRadius;
    private Rect bounds;
    protected int appId;
    int imageId, size;

    public RoundedImageViewAllForSearchLandscape(Context context) {
        super(context);
        imageId = -1;
        size = 0;
        paint = new Paint();
        cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165276), getResources().getDisplayMetrics()));
        this.appId = 3;
    }

    public RoundedImageViewAllForSearchLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appId = 3;
        size = 0;
        imageId = -1;
        paint = new Paint();
        cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165276), getResources().getDisplayMetrics()));
    }

    public RoundedImageViewAllForSearchLandscape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.appId = 3;
        size = 0;
        imageId = -1;
        paint = new Paint();
        cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165276), getResources().getDisplayMetrics()));
    }

    public void setAppID(int id) {
        appId = id;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height is forced to the measured width, so a view measured 240 pixels wide becomes 240
        // by 240 whatever height it was offered.
        size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }

    public void setImage(int id) {
        imageId = id;
        rebuildBitmaps();
        invalidate();
    }

    private void rebuildBitmaps() {
        try {
            // size is re-read here on each rebuild. A zero width before the first measure makes
            // createBitmap throw, and the catch keeps the previous bitmaps.
            size = getMeasuredWidth();
            placeholderBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bounds = new Rect(0, 0, placeholderBitmap.getWidth(), placeholderBitmap.getHeight());

            // An imageId of -1, or a load that returns null, leaves a blank size by size image.
            if (imageId != -1) {
                Bitmap tempImageBitmap = AppImages.loadBitmap(getContext(), appId, imageId);

                if (tempImageBitmap != null) {
                    imageBitmap = Bitmap.createScaledBitmap(tempImageBitmap, size, size, false);
                } else {
                    imageBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                }
            } else {
                imageBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, size, size, false);
            }
        } catch (OutOfMemoryError | Exception e) {
            return;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        // The rebuild from setImage is repeated here, so the image is reloaded through AppImages
        // on every draw.
        rebuildBitmaps();

        placeholderBitmap = roundCorners(placeholderBitmap, cornerRadius);
        if (placeholderBitmap != null) {
            canvas.drawBitmap(placeholderBitmap, null, bounds, paint);
        }

        imageBitmap = roundCorners(imageBitmap, cornerRadius);

        if (imageBitmap != null) {
            canvas.drawBitmap(imageBitmap, 0.0f, 0.0f, paint);
        }
    }

    // Clips the bitmap to a shape with only the left corners rounded.
    private static Bitmap roundCorners(Bitmap bitmap, int cornerRadius) {
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            float radiusY = cornerRadius;
            Path path = new Path();
            // Negative radii become 0 and each radius is capped at half the matching side; a 20 by
            // 20 bitmap with cornerRadius 16 uses 10, leaving remainingWidth and remainingHeight
            // at 0.
            float radiusX = radiusY < 0 ? 0 : radiusY;
            if (radiusY < 0) {
                radiusY = 0;
            }
            float halfWidth = width / 2;
            if (radiusX > halfWidth) {
                radiusX = halfWidth;
            }
            float halfHeight = height / 2;
            if (radiusY > halfHeight) {
                radiusY = halfHeight;
            }
            float remainingWidth = width - radiusX * 2;
            float remainingHeight = height - 2 * radiusY;
            // The outline starts on the right edge at radiusY, goes straight up and left along the
            // top, curves into the left side, runs down, curves into the bottom edge, then goes
            // straight right and back up, so the right corners stay square. For 200 by 200 with
            // radius 16 the points are (200,16), (200,0), (16,0), (0,16), (0,184), (16,200),
            // (200,200).
            path.moveTo(width, 0 + radiusY);
            path.rLineTo(0, -radiusY);
            path.rLineTo(-radiusX, 0);
            path.rLineTo(-remainingWidth, 0);
            path.rQuadTo(-radiusX, 0, -radiusX, radiusY);
            path.rLineTo(0, remainingHeight);
            path.rQuadTo(0, radiusY, radiusX, radiusY);
            path.rLineTo(remainingWidth, 0);
            path.rLineTo(radiusX, 0);
            path.rLineTo(0, -radiusY);
            path.rLineTo(0, -remainingHeight);
            path.close();
            canvas.drawPath(path, paint);
            // The path is painted first as the mask, and SRC_IN then keeps bitmap pixels only
            // inside it; any failure, including a null input, returns null.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (OutOfMemoryError | Exception e) {
            output = null;
        }

        return output;
    }
}
