/*
 * Draws a square image with a rounded top-left corner over what the base image view draws. Every
 * onDraw calls createDestinations, which rebuilds two bitmaps at the measured width: a blank one,
 * and the image loaded from BitmapLoader by __appID and __imageId. Both are clipped by roundBitmap
 * using the card corner radius. onMeasure first squares the view to its smaller side, which keeps
 * the bitmaps square.
 */
package com.norvotix.widgets.linearLayout.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvotix.languages.R;

import unnamed.BitmapLoader;

public class RoundedImageViewAllForSearchV2 extends AppCompatImageView {
    /**
     * Type passed to BitmapLoader. setAppID changes it without redrawing, so a new value applies
     * on the next draw.
     */
    public int __appID = 3;
    public int __imageId = -1;
    public int __imageSize = 0;
    public Bitmap __mask;
    public Bitmap __bmp;
    public final Paint paint = new Paint();
    public Rect dest;
    /**
     * COMPLEX_UNIT_PX returns the value unchanged, so this is the dimension resource in pixels,
     * rounded.
     */
    public final int cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0 + getResources().getDimension(R.dimen.card_corner_radius), getResources().getDisplayMetrics()));

    public RoundedImageViewAllForSearchV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageViewAllForSearchV2(Context context) {
        super(context);
    }

    /**
     * Builds a closed outline of a W by H rectangle with radii clamped to 0 up to half the side.
     * Only the top-left corner is curved, by a quadratic from (r_x, 0) to (0, r_y); the other
     * corners are square. For 100x100 with radius 12: from (100,12) up to (100,0), along the top
     * to (12,0), curve to (0,12), down to (0,100), across to (100,100), then up to the start.
     */
    static public Path createRoundedRectPath(float W, float H, float r_x, float r_y) {
        Path path = new Path();
        if (r_x < 0) r_x = 0;
        if (r_y < 0) r_y = 0;
        float width = W - 0;
        float height = H - 0;
        if (r_x > width / 2) r_x = width / 2;
        if (r_y > height / 2) r_y = height / 2;
        float widthMinusCorners = (width - (2 * r_x));
        float heightMinusCorners = (height - (2 * r_y));

        path.moveTo(W, 0 + r_y);
        path.rLineTo(0, -r_y);
        path.rLineTo(-r_x, 0);
        path.rLineTo(-widthMinusCorners, 0);
        path.rQuadTo(-r_x, 0, -r_x, r_y);
        path.rLineTo(0, heightMinusCorners);

        path.rLineTo(0, r_y);
        path.rLineTo(r_x, 0);
        path.rLineTo(widthMinusCorners, 0);
        path.rLineTo(r_x, 0);
        path.rLineTo(0, -r_y);
        path.rLineTo(0, -heightMinusCorners);
        path.close();//Given close, last lineto can be removed.

        return path;
    }

    /**
     * Fills the outline opaque, then draws the bitmap with SRC_IN so only pixels inside the
     * outline remain. The input is recycled and must not be used afterwards. A null input, an
     * OutOfMemoryError or any exception gives null.
     */
    static public Bitmap roundBitmap(Bitmap bitmap, int radius) {
        try {
            Bitmap librarUpload = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasLibrary = new Canvas(librarUpload);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvasLibrary.drawPath(RoundedImageViewAllForSearchV2.createRoundedRectPath(bitmap.getWidth(), bitmap.getHeight(), radius, radius), paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvasLibrary.drawBitmap(bitmap, 0, 0, paint);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return librarUpload;
        } catch (OutOfMemoryError oom) {
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The side comes from the measured width, so before measurement it is 0 and bitmap creation
     * throws; the catch leaves the bitmaps as they were. A missing image or an id of -1 gives a
     * blank transparent square.
     */
    public final void createDestinations() {
        try {
            __imageSize = getMeasuredWidth();
            __bmp = Bitmap.createBitmap(__imageSize, __imageSize, Bitmap.Config.ARGB_8888);
            dest = new Rect(0, 0, __bmp.getWidth(), __bmp.getHeight());

            if (__imageId != -1) {
                Bitmap mask = BitmapLoader.loadBitmap(getContext(), __appID, __imageId);

                __mask = mask != null ? Bitmap.createScaledBitmap(mask, __imageSize, __imageSize, false)
                        : Bitmap
                        .createBitmap(__imageSize, __imageSize,
                                Bitmap.Config.ARGB_8888);
            } else {
                __mask = Bitmap.createBitmap(__imageSize, __imageSize,
                        Bitmap.Config.ARGB_8888);
                __mask = Bitmap.createScaledBitmap(__mask, __imageSize, __imageSize, false);
            }
        } catch (OutOfMemoryError oom) {
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        // Both bitmaps are rebuilt on every draw, because roundBitmap recycles them below.
        createDestinations();
        __bmp = RoundedImageViewAllForSearchV2.roundBitmap(__bmp, this.cornerRadius);
        if (__bmp != null) {
            // The null source rect draws the whole bitmap, scaled into dest.
            canvas.drawBitmap(__bmp, null, dest, paint);
        }

        __mask = RoundedImageViewAllForSearchV2.roundBitmap(__mask, this.cornerRadius);
        if (__mask != null)
            canvas.drawBitmap(__mask, 0, 0, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set a square layout.
        if (this.getMeasuredHeight() < this.getMeasuredWidth()) {
            // Equal sides skip both branches and leave __imageSize unchanged.
            this.__imageSize = this.getMeasuredHeight();
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        } else if (getMeasuredWidth() < getMeasuredHeight()) {
            this.__imageSize = this.getMeasuredWidth();
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    public void setAppID(int appID) {
        this.__appID = appID;
    }

    public void setImage(int imageId ) {
        this.__imageId = imageId;
        // The bitmaps are built here and again in onDraw, which invalidate triggers.
        createDestinations();
        invalidate();
    }

}
