/*
 * Shows one numbered image in a square frame. A RelativeLayout stacks an image view and, above it,
 * a frame view whose drawable depends on the screen code, layout type, orientation, tablet flag
 * and language check. Callers use show, setImage or setImageResource, which set the enabled flag
 * and image type and then call __loadImage. That calls __applyTheme to build a composited bitmap
 * and set the frame, then may swap in a looping animated drawable. onMeasure and onSizeChanged
 * keep the view square, resize both children to the same side and report size changes to a
 * listener.
 */
package com.norvotix.widgets.linearLayout.imageView;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.speechMicView;

import unnamed.AnimatedBitmapDrawable;
import unnamed.ActionHandler2;
import unnamed.AnimationState;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BitmapLoader;
import unnamed.ClickDispatcher;
import unnamed.CourseProgressStore;
import unnamed.DrawableTarget;
import unnamed.ExpandOpenListener;
import unnamed.FavoriteClickListener;
import unnamed.ListenerWork;
import unnamed.BackListListener;
import unnamed.OnImageSizeChangedListener;
import unnamed.RoomInvalidationTask;
import unnamed.SavedState;
import unnamed.VocabularySpeechFragment;

public class ImageViewer extends RelativeLayout {
    /**
     * Holds the size listener. getListenerWork creates it lazily, but onSizeChanged reads the
     * field directly, so it stays null until setOnImageSizeChanged is called.
     */
    public ListenerWork __listenerWork;
    public ImageView __imageView;
    public ImageView __backgroundView;
    /**
     * Color drawn behind transparent image pixels in getBitmap and used as the image view's
     * background. It is read from a color resource in __initViews and kept in saved state.
     */
    public int __backgroundColor;
    public Bitmap __bitmap;
    public boolean __enabled = true;
    /**
     * Image type passed to BitmapLoader and CourseProgressStore. Type 3 never gets the animated
     * drawable in __loadImage.
     */
    public int __imageType = 2;
    /**
     * Set only in __initViews, so the frame chosen in __applyTheme follows the orientation at
     * construction, not later changes.
     */
    public int __orientation = 0;
    /**
     * True when the last load had a positive delay. It enables the click dispatch and the delayed
     * task in __applyTheme.
     */
    public boolean __animated = false;
    /**
     * -1 means no image: the bitmap is not put on the view and __loadImage skips the file lookup.
     */
    public int __imageId = -1;
    /**
     * 4dp in pixels. The star container gets twice this on the left and once on the other three
     * sides.
     */
    public final int itemPadding = AppUtils.dpToPx(4.0f);
    /**
     * Side of the square in pixels. onSizeChanged updates it only when the value changes.
     */
    public int __imageSize = 0;
    /**
     * Star container. Each __applyTheme call removes it before it may add a new one, so at most
     * one star is attached.
     */
    public RelativeLayout __starLayout;

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        __initViews();
    }

    public ImageViewer(Context context) {
        super(context);
        __initViews();
    }

    /**
     * Loads the image for the current type and id and flattens it over __backgroundColor. A
     * same-size ARGB_8888 bitmap filled with the color is drawn first and the image on top, so
     * transparent pixels show the color. Returns null when the loader gives null or when any
     * exception or OutOfMemoryError is thrown.
     */
    private Bitmap getBitmap() {
        try {
            Bitmap bitmap = BitmapLoader.loadBitmap(getContext(), __imageType, this.__imageId);
            Bitmap mask = null;
            if (bitmap != null) {
                mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                // Fill the scratch bitmap with the background color
                mask.eraseColor(__backgroundColor);

                // Make a mutable copy of the background bitmap
                mask = mask.copy(Bitmap.Config.ARGB_8888, true);

                // A same-size, mutable copy of the loaded image is what gets drawn over the color.
                Bitmap result = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                result = result.copy(Bitmap.Config.ARGB_8888, true);

                // A fresh output bitmap replaces the loaded one. Its config comes from the mutable
                // copy, which is ARGB_8888.
                bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), result.getConfig());
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Canvas canvas = new Canvas(bitmap);
                // Order matters: the color layer goes first and the image on top. Reversed, the
                // opaque color would hide the image.
                canvas.drawBitmap(mask, new Matrix(), paint);
                canvas.drawBitmap(result, 0, 0, paint);
                return bitmap;
            }

        } catch (OutOfMemoryError oom) {
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Creates the holder on first use, so setOnImageSizeChanged always has one to write into.
     */
    private ListenerWork getListenerWork() {
        if (this.__listenerWork != null) {
            return this.__listenerWork;
        } else {
            this.__listenerWork = new ListenerWork();
            return this.__listenerWork;
        }
    }

    /**
     * imageType here is the layout type from __loadImage (1 or 2 from that caller), not the
     * __imageType field that getBitmap uses. A positive duration marks the load as animated. The
     * bitmap is rebuilt on every call but set on the image view only when imageId is not -1.
     */
    public final void __applyTheme(int screen, int imageType, int imageId, long duration) {
        this.__imageId = imageId;
        this.__animated = duration > 0;
        this.__bitmap = this.getBitmap();

        if (imageId != -1) {
            this.__imageView.setImageBitmap(this.__bitmap);
        }

        RelativeLayout.LayoutParams params = (LayoutParams) this.__imageView.getLayoutParams();
        // Layout type 1 gets a 4dp inset on all sides and other types 3dp, so the frame shows
        // around the image.
        int margin = AppUtils.dpToPx((imageType == 1) ? 4.0f : 3.0f);
        params.setMargins(margin, margin, margin, margin);

        // These two flags, together with the screen code and orientation, choose among the frame
        // drawables below.
        boolean isLanguagePhocuwa = AppUtils.areLanguagesSimilar(getContext());
        boolean isDeviceTablet = getResources().getInteger(R.integer.tablete) == 1;

        // In cases 2 to 4, screen 202 picks the drawable by the language check whatever the
        // orientation. On other screens a non-portrait phone gets one drawable and portrait or
        // tablet another. Case 1 ignores orientation.
        switch (imageType) {
            case 1: {
                // On screen 202 the image view drops its background color for layout types 1, 2
                // and 4. Type 3 keeps it.
                if (screen == 202) {
                    __imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                __backgroundView.setBackground(getContext().getDrawable(screen == 202 ? isLanguagePhocuwa ? 2131231665 : 2131231501 : 2131231665));
                break;
            }
            case 2: {
                if (screen == 202) {
                    __imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                if (__orientation != Configuration.ORIENTATION_PORTRAIT && !isDeviceTablet) {
                    __backgroundView.setBackground(getContext().getDrawable(screen == 202 ? isLanguagePhocuwa ? 2131231665 : 2131230928 : 2131231770));

                } else {
                    __backgroundView.setBackground(getContext().getDrawable(screen == 202 ? isLanguagePhocuwa ? 2131231665 : 2131230928 : 2131231773));
                }
                break;
            }

            case 3: {
                if (__orientation != Configuration.ORIENTATION_PORTRAIT && !isDeviceTablet) {
                    __backgroundView.setBackground(getContext().getDrawable(screen == 202 ? isLanguagePhocuwa ? 2131231501 : 2131230932 : 2131231771));

                } else {
                    __backgroundView.setBackground(getContext().getDrawable(screen == 202 ? isLanguagePhocuwa ? 2131231501 : 2131230932 : 2131231774));
                }
                break;
            }

            case 4: {
                if (screen == 202) {
                    __imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                if (__orientation != Configuration.ORIENTATION_PORTRAIT && !isDeviceTablet) {
                    __backgroundView.setBackground(getContext().getDrawable(screen == 202 ? isLanguagePhocuwa ? 2131231502 : 2131230930 : 2131231772));

                } else {
                    __backgroundView.setBackground(getContext().getDrawable(screen == 202 ? isLanguagePhocuwa ? 2131231502 : 2131230930 : 2131231775));
                }
                break;
            }
        }

        // Setting the params again requests a layout, so the margins changed above take effect.
        this.__imageView.setLayoutParams(params);

        // Screens 214, 303 and 202 never get the click dispatch or the delayed task, even when
        // animated.
        boolean animate = (screen != 214 && screen != 303 && screen != 202);
        if (this.__animated && animate) {
            __backgroundView.setOnClickListener(new ClickDispatcher(this, (byte)18));

            if (duration > 0) {
                // Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one. For example, show with animated true on a screen other than 201 or
                // 301 gives a duration of 500, so the task runs half a second later.
                new Handler().postDelayed(new RoomInvalidationTask(this, (byte)10), duration);
            }
        }

        AppPreferences.hasFavoritesSync(getContext());
        // A new load drops the star of the previous image. The star appears only when enabled on
        // screens 201 or 301, and only when the host check is false or favourites sync is on.
        removeView(__starLayout);
        if (__enabled && (screen == 201 || screen == 301)
                && (!AppUtils.isHostActive(getContext()) || AppPreferences.hasFavoritesSync(getContext()))) {
            // The store is bound to the current course and handed to the click listener along with
            // the image id and the star view.
            CourseProgressStore courseProgressStore = new CourseProgressStore(getContext(), AppUtils.getCurrentCourseCode(getContext()));
            RelativeLayout parent = new RelativeLayout(getContext());
            LayoutParams paramsParent = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Aligned top and end. Because __initViews forces LTR, end is always the right edge.
            paramsParent.addRule(ALIGN_PARENT_TOP);
            paramsParent.addRule(ALIGN_PARENT_END);
            parent.setPadding(itemPadding * 2, itemPadding, itemPadding, itemPadding);
            addView(parent, paramsParent);
            __starLayout = parent;

            ImageView star = new ImageView(getContext());
            // Shows a filled or empty star depending on whether the store already has a record for
            // this type and id.
            star.setBackground(getContext().getDrawable(CourseProgressStore.hasRecord(this.__imageType, getContext(), imageId) ? 2131231460 : 2131231459));
            parent.addView(star, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.setOnClickListener(new FavoriteClickListener(this, courseProgressStore, imageId, star));
        }
    }

    /**
     * Both constructors call this. The null check creates the two children only once, so a later
     * call refreshes color and orientation without adding views. The frame view is added after the
     * image view, so it draws on top.
     */
    public final void __initViews() {
        this.__backgroundColor = getContext().getColor(R.color.image_viewer_background);
        // Forced LTR keeps the star at the right edge whatever the locale.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        this.__orientation = getContext().getResources().getConfiguration().orientation;

        if (this.__backgroundView == null || this.__imageView == null) {
            this.__imageView = new ImageView(getContext());
            this.__backgroundView = new ImageView(getContext());

            addView(this.__imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(this.__backgroundView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            this.__imageView.setBackgroundColor(__backgroundColor);
            this.__backgroundView.setBackground(getContext().getDrawable(2131231665));
        }
    }

    /**
     * Turns the animated flag into a delay. On screens 201 and 301 an animated load gets 1 ms and
     * elsewhere 500 ms; not animated gives 0, which loads the static bitmap. For example, screen
     * 301 with animated true gives delay 1, so __applyTheme marks the load animated and posts its
     * task after 1 ms.
     */
    public final void show(int imageType, int screen, int imageId, boolean enabled, boolean animated) {
        this.__enabled = enabled;
        this.__imageType = imageType;

        long delay = 0;
        if (screen != 201 && screen != 301) {
            if (animated) {
                delay = 500;
            }
        } else if (animated) {
            delay = 1;
        }

        this.__loadImage(screen, imageId, delay);
    }

    /**
     * Same as show, but the caller supplies the delay directly. Any positive value counts as
     * animated.
     */
    public final void setImage(boolean enabled, int imageType, int screen, int imageId, long loadDelay) {
        this.__enabled = enabled;
        this.__imageType = imageType;
        this.__loadImage(screen, imageId, loadDelay);
    }

    /**
     * The fixed 1 ms delay makes every call animated, so it tries the animated drawable unless the
     * type is 3.
     */
    public final void setImage(int imageType, int screen, int imageId, boolean enabled) {
        this.__enabled = enabled;
        this.__imageType = imageType;
        this.__loadImage(screen, imageId, 1);
    }

    /**
     * Screens 202, 214 and 303 use layout type 2 and all others type 1. __applyTheme must run
     * first because it builds __bitmap, which the static path and the fallback below reuse.
     */
    public final void __loadImage(int screen, int imageId, long l_delay) {
        int imgType = (screen != 202 && screen != 214 && screen != 303) ? 1 : 2;
        this.__applyTheme(screen, imgType, imageId, l_delay);

        if (imageId != -1) {
            String filename = BitmapLoader.getImagePath(getContext(), this.__imageType, imageId);
            // The animated drawable is read from the image's file path and set to loop 3 times.
            // With fewer than 2 frames it is dropped for the static bitmap, so single-frame images
            // never show as animations.
            if (l_delay > 0 && this.__imageType != 3) {
                ActionHandler2 event = new ActionHandler2(filename);
                AnimatedBitmapDrawable ad = new AnimatedBitmapDrawable(event);
                AnimationState state = ad.animState;
                state.loopCount = 3;

                __imageView.setImageDrawable(ad);
                if (state.frames.size() < 2) {
                    __imageView.setImageDrawable(null);
                    __imageView.setImageBitmap(this.__bitmap);
                }
            } else {
                __imageView.setImageBitmap(this.__bitmap);
            }
        }
    }

    /**
     * Returns null whenever the static bitmap is showing, including after the fewer-than-2-frames
     * fallback.
     */
    public AnimatedBitmapDrawable getAnimationDrawable() {
        if (this.__imageView.getDrawable() instanceof AnimatedBitmapDrawable) {
            return (AnimatedBitmapDrawable) this.__imageView.getDrawable();
        }
        return null;
    }

    public int getImageSize() {
        return this.__imageSize;
    }

    /**
     * Works only after a load has left an animated drawable on the image view. Otherwise, or with
     * a null listener, the call does nothing.
     */
    public void setAnimationListener(DrawableTarget animationListener) {
        Drawable drawable = this.__imageView.getDrawable();
        if (drawable instanceof AnimatedBitmapDrawable && animationListener != null) {
            ((AnimatedBitmapDrawable) drawable).listeners.add(animationListener);
        }
    }

    /**
     * Loads with type 1, screen code 1 and a 1 ms delay. The result is layout type 1, animated,
     * and no star because screen 1 is neither 201 nor 301. The enabled flag keeps its previous
     * value.
     */
    public void setImageResource(int imageId) {
        this.__imageType = 1;
        this.__loadImage(1, imageId, 1);
    }

    /**
     * The listener must be a BackListListener whose owner is a VocabularySpeechFragment, because
     * onSizeChanged casts both.
     */
    public void setOnImageSizeChanged(OnImageSizeChangedListener listener) {
        this.getListenerWork().listener = listener;
    }

    /**
     * Shrinks to a square on the smaller side when that side is positive: 400x300 becomes 300x300.
     * When a side is 0 or both are equal, the else branch uses the width, so 400x0 becomes 400x400
     * and 0x300 becomes 0x0.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set a square layout.
        if (getMeasuredHeight() > getMeasuredWidth() && this.getMeasuredWidth() > 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        } else if (getMeasuredWidth() > getMeasuredHeight() && this.getMeasuredHeight() > 0) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        } else {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    /**
     * Restores only the three fields and does not reload, so the image comes back only when a
     * caller loads again.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            this.__backgroundColor = ss.index;
            this.__animated = ss.checked;
            this.__imageId = ss.level;
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * SavedState's index, checked and level fields carry the background color, the animated flag
     * and the image id.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.index = this.__backgroundColor;
        ss.checked = this.__animated;
        ss.level = this.__imageId;
        return ss;
    }

    /**
     * Takes the smaller positive side as the square size: 500x320 gives 320, and equal or zero
     * sides fall back to the height. Work runs only when that size changes; it updates the
     * fragment and resizes both children to the square.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > h && h > 0) {
            w = h;
        } else if (w < h && w > 0) {
            w = w;
        } else {
            w = h;
        }
        if (w != this.__imageSize) {
            this.__imageSize = w;
            if (this.__listenerWork != null && this.__listenerWork.listener != null) {
                // The listener is the speech exercise's BackListListener (kind 29), which holds the
                // fragment.
                BackListListener event = (BackListListener) this.__listenerWork.listener;
                VocabularySpeechFragment parent = (VocabularySpeechFragment) event.owner;
                // A fragment without a context is skipped, because the color lookups below need
                // one.
                if (parent.getContext() != null) {
                    parent.imageViewer.getMeasuredWidth();
                    // At most one of these two refreshes runs, and the phoneme case takes
                    // precedence.
                    if (parent.phonemeOpened) {
                        parent.showSpeechList(false, true);
                    } else if (parent.speechListState) {
                        parent.checkSpeechAnswer(null);
                    }
                    speechMicView speechMic = parent.speechMic;
                    if (speechMic != null) {
                        int primaryColor = parent.getContext().getColor(R.color.speech_bg_color);
                        int accentColor = parent.getContext().getColor(R.color.speech_icon_bg_color);
                        speechMic.primaryColor = primaryColor;
                        speechMic.accentColor = accentColor;
                        // The mic circle is two thirds of the square: a 320 px side gives 213.
                        speechMic.circleSize = (int) (w / 1.5f);
                        parent.speechMic.setOnClickListener(new ExpandOpenListener(event, (byte)11));
                    }
                }
            }

            int W = this.getMeasuredWidth();
            int H = this.getMeasuredHeight();

            // Both children get the square size as explicit width and height, replacing the
            // MATCH_PARENT set in __initViews.
            if ( this.__imageView != null) {
                LayoutParams params = (LayoutParams) this.__imageView.getLayoutParams();
                params.width = this.__imageSize;
                params.height = this.__imageSize;
                this.__imageView.setLayoutParams(params);
                this.__imageView.invalidate();
            }
            if (this.__backgroundView != null) {
                LayoutParams params = (LayoutParams) this.__backgroundView.getLayoutParams();
                params.width = this.__imageSize;
                params.height = this.__imageSize;
                this.__backgroundView.setLayoutParams(params);
                this.__backgroundView.invalidate();

                int w_1 = this.__backgroundView.getMeasuredWidth();
                int h_1 = this.__backgroundView.getMeasuredHeight();
            }
        }
    }
}
