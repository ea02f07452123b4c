/*
 * Draws a square tile from two bitmaps, each clipped to rounded corners: a background filled with
 * backgroundColor, and an image loaded through AppImages or filled with a color chosen by
 * frameType. A rounded stroke border is drawn over the image. setDisplayStyle and
 * setImageAndBackground store the state, detach any overlay view from the RelativeLayout parent,
 * rebuild the bitmaps and invalidate. onDraw rebuilds the bitmaps from that state on every pass
 * and chains them through roundBitmap and addBorder, each of which recycles its input on success
 * and returns a new bitmap or null. For some displayMode and frameType pairs it also calls
 * showOverlay, which puts a fading-in ImageView into the parent.
 */
package com.norvotix.languages.widgets.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import unnamed.AppImages;
import unnamed.ResourceColors;

public class RoundedImageViewAll extends AppCompatImageView {
    Bitmap backgroundBitmap, imageBitmap;
    private Paint paint;
    private int borderWidth;
    private int cornerRadius;
    /**
     * Side length in pixels of every bitmap built here; it stays 5 until onMeasure sets it.
     */
    private int size;
    private Rect bounds;
    /**
     * An imageId of -1 means no image is loaded; frameType picks the fill, border and overlay
     * colors, and displayMode together with frameType and imageId decides whether onDraw shows the
     * overlay.
     */
    int borderColor, imageId, frameType, displayMode;
    private int backgroundColor;
    /**
     * Passed to AppImages.loadBitmap with imageId; updateBorderColor picks one border color for 2
     * and another for any other value.
     */
    protected int appId;
    private ImageView overlayView;

    public RoundedImageViewAll(Context context) {
        super(context);
        paint = new Paint();
        borderWidth = getResources().getInteger(R.integer.rounded_image_border_width);
        // getDimension already yields pixels and applyDimension with COMPLEX_UNIT_PX returns its
        // input, so this is that dimension rounded to whole pixels.
        cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165460), getResources().getDisplayMetrics()));
        size = 5;
        borderColor = ResourceColors.getColor(getContext(), 2131099957);
        frameType = 1;
        displayMode = 202;
        imageId = -1;
        appId = 2;
    }

    public RoundedImageViewAll(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        borderWidth = getResources().getInteger(R.integer.rounded_image_border_width);
        cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165460), getResources().getDisplayMetrics()));
        size = 5;
        borderColor = ResourceColors.getColor(getContext(), 2131099957);
        frameType = 1;
        displayMode = 202;
        imageId = -1;
        appId = 2;
    }

    public RoundedImageViewAll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        borderWidth = getResources().getInteger(R.integer.rounded_image_border_width);
        cornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165460), getResources().getDisplayMetrics()));
        size = 5;
        borderColor = ResourceColors.getColor(getContext(), 2131099957);
        frameType = 1;
        displayMode = 202;
        imageId = -1;
        appId = 2;
    }

    /**
     * The color set here lasts only until the next rebuildBitmaps, which overwrites it for
     * frameType 1, 3 and 4 and recomputes it from appId for frameType 2; nothing is invalidated
     * here.
     */
    public void setAppID(int id) {
        appId = id;
        updateBorderColor();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The square's side is the smaller measured size when that one is positive, otherwise the
        // other: 120x200 gives 120, 0x200 gives 200, 300x0 gives 300.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width < height) {
            if (width > 0) {
                size = width;
            } else {
                size = height;
            }
        } else {
            if (height > 0) {
                size = height;
            } else {
                size = width;
            }
        }

        if (size == 0) {
            if (width > height) {
                size = width;
            } else {
                size = height;
            }
        }

        // With both sizes zero the measurement from super is kept and size stays 0, so
        // createBitmap in the next rebuildBitmaps throws and its catch keeps the old bitmaps.
        if (size > 0) {
            setMeasuredDimension(size, size);
        }
    }

    private void updateBorderColor() {
        if (appId == 2) {
            borderColor = ResourceColors.getColor(getContext(), 2131099957);
        } else {
            borderColor = ResourceColors.getColor(getContext(), 2131099855);
        }
    }

    /**
     * The old overlay is removed so a style that no longer qualifies stops showing one; onDraw
     * adds a new one if the new style does.
     */
    public final void setDisplayStyle(int newDisplayMode, int newFrameType, int newImageId, int newBgColor) {
        displayMode = newDisplayMode;
        frameType = newFrameType;
        backgroundColor = newBgColor;
        imageId = newImageId;

        if (overlayView != null && getParent() != null) {
            RelativeLayout parent = (RelativeLayout) getParent();
            parent.removeView(overlayView);
            overlayView = null;
        }

        rebuildBitmaps();
        invalidate();
    }

    public final void setImageAndBackground(int newImageId, int newBgColor) {
        imageId = newImageId;
        backgroundColor = newBgColor;

        if (overlayView != null && getParent() != null) {
            RelativeLayout parent = (RelativeLayout) getParent();
            parent.removeView(overlayView);
            overlayView = null;
        }

        rebuildBitmaps();
        invalidate();
    }

    /**
     * Builds the raw bitmaps in a fixed order: background, bounds, image, then border color. Any
     * exception or OutOfMemoryError returns at once, so every step after the failing one keeps its
     * previous value, including borderColor.
     */
    private void rebuildBitmaps() {
        try {
            this.backgroundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            this.backgroundBitmap.eraseColor(backgroundColor);

            // Inset by borderWidth - 1 so the background reaches one pixel under the border
            // stroke; with size 100 and borderWidth 4 this is Rect(3, 3, 97, 97).
            bounds = new Rect(borderWidth - 1, borderWidth - 1, backgroundBitmap.getWidth() - borderWidth + 1, backgroundBitmap.getHeight() - borderWidth + 1);

            if (imageId != -1) {
                Bitmap tempImageBitmap = AppImages.loadBitmap(getContext(), appId, imageId);

                if (tempImageBitmap != null) {
                    this.imageBitmap = Bitmap.createScaledBitmap(tempImageBitmap, size, size, false);
                } else {
                    this.imageBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                }
            } else {
                this.imageBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // Without an image, only displayMode 202 gets a solid fill, and only for frameType
                // 1, 2 or 4; every other case leaves the image bitmap blank.
                if (displayMode == 202) {
                    switch (frameType) {
                        case 1:
                            this.imageBitmap.eraseColor(ResourceColors.getColor(getContext(), 2131099949));
                            break;
                        case 2:
                            this.imageBitmap.eraseColor(ResourceColors.getColor(getContext(), 2131099949));
                            break;
                        case 4:
                            this.imageBitmap.eraseColor(ResourceColors.getColor(getContext(), 2131099977));
                    }

                }
                this.imageBitmap = Bitmap.createScaledBitmap(imageBitmap, size, size, false);
            }

            // frameType 1, 3 and 4 set fixed colors and 2 defers to appId; any other value keeps
            // the borderColor from before.
            switch (frameType) {
                case 1:
                    this.borderColor = ResourceColors.getColor(getContext(), 2131099847);
                    break;
                case 2:
                    updateBorderColor();
                    break;
                case 3:
                    this.borderColor = ResourceColors.getColor(getContext(), 2131099945);
                    break;
                case 4:
                    this.borderColor = ResourceColors.getColor(getContext(), 2131099975);
            }

        } catch (OutOfMemoryError | Exception e) {
            return;
        }
    }

    public int getImageSize() {
        return size;
    }

    /**
     * Everything is rebuilt and reloaded on each draw, so the setters' rebuild is superseded here.
     * Each helper result is written back to its field because the helper recycles the bitmap it
     * was given.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        rebuildBitmaps();

        this.backgroundBitmap = roundBitmap(backgroundBitmap, cornerRadius);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, bounds, paint);
        }

        imageBitmap = roundBitmap(imageBitmap, cornerRadius);

        if (imageBitmap != null) {
            // The overlay shows for displayMode 214 or 303 with frameType 3 or 4, for displayMode
            // 201 or 301 with no image, and for displayMode 202 with frameType 4. Because this
            // runs on each qualifying draw, the fade-in restarts each time.
            if (((displayMode == 214 || displayMode == 303) && ((frameType == 3 || frameType == 4)))) {
                showOverlay(imageBitmap, cornerRadius);
            } else if (imageId == -1 && (displayMode == 201 || displayMode == 301)) {
                showOverlay(imageBitmap, cornerRadius);
            } else if (displayMode == 202 && frameType == 4) {
                showOverlay(imageBitmap, cornerRadius);
            }

            imageBitmap = addBorder(imageBitmap, cornerRadius, borderColor);
            if (imageBitmap != null) {
                canvas.drawBitmap(imageBitmap, 0.0f, 0.0f, paint);
            }
        }
    }

    /**
     * An opaque anti-aliased rounded rectangle is painted as a mask, then SRC_IN keeps source
     * pixels only inside it. On success the input is recycled and must not be reused; any failure,
     * including a null input, returns null.
     */
    private static Bitmap roundBitmap(Bitmap bitmap, int cornerRadius) {
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            float roundPx = cornerRadius;
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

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

    /**
     * The output is borderWidth * 2 larger on each axis, but its content lies in the top-left size
     * by size area. The source is scaled into bounds, and the stroke is centred on a rectangle
     * inset borderWidth / 2. With size 100 and borderWidth 4 the image covers 3 to 97 and the
     * stroke covers 0 to 4 and 96 to 100, overlapping the image by one pixel per side.
     */
    private Bitmap addBorder(Bitmap source, int cornerRadius, int _borderColor) {
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(source.getWidth() + (borderWidth * 2), source.getHeight() + (borderWidth * 2), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            Paint paintTemp = new Paint();
            paintTemp.setColor(_borderColor);
            paintTemp.setStyle(Paint.Style.STROKE);
            paintTemp.setStrokeWidth(borderWidth);
            paintTemp.setAntiAlias(true);

            canvas.drawBitmap(source, null, bounds, paint);

            Rect rect = new Rect(borderWidth / 2, borderWidth / 2, source.getWidth() - (borderWidth / 2), source.getHeight() - (borderWidth / 2));
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paintTemp);

            if (!source.isRecycled()) {
                source.recycle();
            }
        } catch (OutOfMemoryError | Exception e) {
            output = null;
        }

        return output;
    }

    /**
     * Fills a rounded rectangle the size of source in a frameType color; frameType 1, 3 or 4 set
     * one, and other values keep Paint's default. The result is shown in the overlay view, sized
     * like source and centred in the parent, fading from transparent to opaque over 500 ms.
     */
    private Bitmap showOverlay(Bitmap source, int cornerRadius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paintTemp = new Paint();
        paintTemp.setAntiAlias(true);

        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);

        if (frameType == 1) {
            paintTemp.setColor(ResourceColors.getColor(getContext(), 2131099949));
        } else if (frameType == 3) {
            paintTemp.setColor(ResourceColors.getColor(getContext(), 2131099947));
        } else if (frameType == 4) {
            paintTemp.setColor(ResourceColors.getColor(getContext(), 2131099978));
        }

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paintTemp);
        canvas.drawBitmap(output, 0.0f, 0.0f, paintTemp);

        // The overlay view is created and added when absent and then reused. This needs a non-null
        // RelativeLayout parent.
        if (overlayView == null) {
            overlayView = new ImageView(getContext());
            RelativeLayout parent = (RelativeLayout) getParent();
            parent.addView(overlayView);
        }
        overlayView.setImageBitmap(output);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(source.getWidth(), source.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        overlayView.setLayoutParams(layoutParams);

        Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.scaleCurrentDuration(500);
        animation1.setDuration(500);
        overlayView.startAnimation(animation1);

        return output;
    }
}
