package com.norvotix.widgets;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;

import unnamed.ActionTask2;
import unnamed.AlphaMovieView;
import unnamed.Refreshable;
import unnamed.CallbackDispatcher;
import unnamed.ConstraintSetBuilder;
import unnamed.MediaViewStyleable;
import unnamed.TaggedDelegate4;

/**
 * Custom view that can display a video, lottie animation, or image
 * with the same size and background. Only one is visible at a time.
 * <p>
 * Uses 3 stacked child views inside a ConstraintLayout,
 * all constrained with 1:1 aspect ratio and centered.
 */
public class MediaContainerView extends ConstraintLayout {

    public static final int DEFAULT_STATE = 0;

    public AlphaMovieView alphaMovieView;
    public LottieAnimationView lottieView;
    public ImageView imageView;

    public int backgroundColor;

    // Runnable posted on the movie view; removed whenever the views are reset
    public ActionTask2 pendingFrameTask;
    public CallbackDispatcher videoCallback;

    public MediaContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MediaContainerView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * backgroundColor comes from styled attribute index 0 and falls back to app_background. The
     * children are created, constrained and then hidden, so a new container shows nothing until a
     * show or play method runs.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (getContext() != null && attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, MediaViewStyleable.attrs);
            try {
                backgroundColor = a.getColor(
                        0,
                        getContext().getColor(R.color.app_background)
                );
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading the colour
                // throws.
                a.recycle();
            }
        } else {
            backgroundColor = getContext().getColor(R.color.app_background);
        }

        // Frame colours are later corrected toward this same value, so a shown frame blends into
        // the container.
        setBackgroundColor(backgroundColor);

        // Create children programmatically
        alphaMovieView = new AlphaMovieView(context);
        // Each child gets its id before it is added, so the constraint set below can address it by
        // id.
        alphaMovieView.setId(View.generateViewId());

        lottieView = new LottieAnimationView(context);
        lottieView.setId(View.generateViewId());
        lottieView.setAdjustViewBounds(true);

        imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(alphaMovieView);
        addView(lottieView);
        addView(imageView);

        // Use ConstraintSet to apply constraints programmatically
        ConstraintSetBuilder set = new ConstraintSetBuilder();
        set.cloneFrom(this);

        int[] childIds = {alphaMovieView.getId(), lottieView.getId(), imageView.getId()};
        // All three children get identical constraints, so switching media never changes size or
        // position. A 0 size with ratio 1:1 and both edges pinned gives the largest square that
        // fits, centred in the parent.
        for (int id : childIds) {
            // 0 = 0dp (match constraints) for width and height
            set.getConstraint(id).layout.width = 0;
            set.getConstraint(id).layout.height = 0;
            // 1:1 aspect ratio
            set.getConstraint(id).layout.dimensionRatio = "1:1";

            // Constrain edges to fill parent (top, bottom, start, end)
            set.connectToParent(id, 3, 3);
            set.connectToParent(id, 4, 4);
            set.connectToParent(id, 6, 6);
            set.connectToParent(id, 7, 7);
        }

        set.applyTo(this);
        setConstraintSet(null);
        requestLayout();

        // Starts with every child hidden.
        resetViews();
    }

    // ── Getters ───────────────────────────────────────────────

    public AlphaMovieView getAlphaMovieView() {
        return alphaMovieView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public LottieAnimationView getLottieView() {
        return lottieView;
    }

    // ── Reset (hide all) ──────────────────────────────────────

    /**
     * Hides all three views.
     */
    public final void resetViews() {
        // Cancel any pending frame task
        if (alphaMovieView != null && pendingFrameTask != null) {
            // The pending task is removed from the movie view before the reference is dropped;
            // otherwise it could still run after a reset.
            alphaMovieView.removeCallbacks(pendingFrameTask);
        }
        pendingFrameTask = null;
        videoCallback = null;

        // Clears any tint left by showVideoFrameFromAssets so the next image is shown unfiltered.
        imageView.clearColorFilter();

        // INVISIBLE rather than GONE keeps the children in layout, so the square stays measured
        // while switching media.
        imageView.setVisibility(INVISIBLE);
        alphaMovieView.setVisibility(INVISIBLE);
        lottieView.setVisibility(INVISIBLE);
    }

    // ── Cleanup ───────────────────────────────────────────────

    /**
     * Releases the lottie and video resources.
     */
    public final void releaseMedia() {
        // Cancel any pending frame task
        if (alphaMovieView != null && pendingFrameTask != null) {
            alphaMovieView.removeCallbacks(pendingFrameTask);
        }
        pendingFrameTask = null;
        videoCallback = null;

        // Only releases resources. Visibility is untouched, so call resetViews as well to hide the
        // children.
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        if (alphaMovieView != null) {
            alphaMovieView.c();
        }
    }

    // ── Direct show methods ───────────────────────────────────

    public final void showImage(int resId) {
        resetViews();
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * Plays a video from assets and registers the started and ended listeners.
     */
    public final void playVideoFromAssets(String assetPath, boolean looping, Refreshable callback,
                                          CallbackDispatcher videoCallback) {
        resetViews();
        alphaMovieView.setVideoFromAssets(assetPath);
        alphaMovieView.setLooping(looping);
        alphaMovieView.setVisibility(VISIBLE);

        // Assigned after resetViews, which sets this field to null.
        this.videoCallback = videoCallback;

        alphaMovieView.setOnVideoStartedListener(new TaggedDelegate4(this, (byte) 14));
        alphaMovieView.setOnVideoEndedListener(new TaggedDelegate4(callback, (byte) 15));
    }

    /**
     * Extracts a frame close to the end of an asset video and displays it as an image.
     * Uses MediaMetadataRetriever on the asset file descriptor — no surface or codec needed.
     * If a color mismatch is detected between corner[0,0] and backgroundColor,
     * applies a ColorMatrixColorFilter to neutralize it.
     */
    public final void showVideoFrameFromAssets(String assetPath) {
        // Every child stays hidden if anything below fails, because the catch only logs.
        resetViews();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        AssetFileDescriptor afd = null;
        Bitmap firstFrame = null;
        try {
            afd = getContext().getAssets().openFd(assetPath);
            retriever.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
            );

            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration counts as 0. A non-numeric value makes parseLong throw, which is
            // caught below.
            long durationMs = durationStr != null ? Long.parseLong(durationStr) : 0L;
            // The value is in microseconds, 1 ms before the end. For example, "2500" gives
            // 2,500,000 − 1,000 = 2,499,000 µs, and a duration of 0 is clamped to 0, the start.
            long lastFrameUs = Math.max(0L, (durationMs * 1000L) - 1000L);

            // CLOSEST_SYNC returns the nearest sync frame, which may lie earlier than the
            // requested time.
            firstFrame = retriever.getFrameAtTime(lastFrameUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (firstFrame == null) {
                // With a negative time the retriever picks a frame itself. This is used only when
                // the timed lookup gave none.
                firstFrame = retriever.getFrameAtTime(-1L);
            }

            if (firstFrame != null) {
                int cornerColor = firstFrame.getPixel(0, 0);
                // The comparison includes alpha. If only alpha differs, dr, dg and db are all 0
                // and the filter changes nothing.
                if (cornerColor != backgroundColor) {
                    float dr = Color.red(backgroundColor) - Color.red(cornerColor);
                    float dg = Color.green(backgroundColor) - Color.green(cornerColor);
                    float db = Color.blue(backgroundColor) - Color.blue(cornerColor);

                    // Adds the corner-to-background difference to every pixel's R, G and B,
                    // leaving alpha alone. For example, background (240,240,240) and corner
                    // (236,238,240) give offsets +4, +2, 0, so the corner ends up matching the
                    // background.
                    float[] matrix = new float[]{
                            1, 0, 0, 0, dr,
                            0, 1, 0, 0, dg,
                            0, 0, 1, 0, db,
                            0, 0, 0, 1, 0
                    };
                    imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                }
                imageView.setImageBitmap(firstFrame);
                imageView.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            Log.e("MediaContainerView", "Failed to show video frame from assets: ".concat(assetPath), e);
        } finally {
            // Each cleanup runs in its own try, so a failed release still lets the descriptor
            // close and the original exception stays logged.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
