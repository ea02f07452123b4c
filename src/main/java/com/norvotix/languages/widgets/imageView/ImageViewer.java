/*
 * Shows an image resource as a square thumbnail and toggles it into a full-screen, pinch-zoomable
 * view laid over the activity's content area. The constructor reads the image, color and open flag
 * from XML attributes, then init builds the thumbnail, loads a composited bitmap and, if the flag
 * is set, opens full screen without animation. animateFullScreen works as a toggle: a view in the
 * content area tagged "image_" plus the resource id marks the open state, and an ImageTransition
 * grows or shrinks a copy of the bitmap between the thumbnail's screen position and the screen.
 * Once full screen is open, gesture callbacks resize and move a small frame marker through
 * messageHandler. The resource, color and open flag survive state save and restore.
 */
package com.norvotix.languages.widgets.imageView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.AnimationConfig;
import unnamed.AnimationRunner;
import unnamed.AnimationStyle;
import unnamed.BitmapLoader;
import unnamed.CallbackHandler;
import unnamed.EventDispatcher;
import unnamed.FullScreenEvent;
import unnamed.FullScreenImageView;
import unnamed.ImageGestureListener;
import unnamed.R;
import unnamed.ResourceHelper;
import unnamed.SmoothInterpolator;

public class ImageViewer extends RelativeLayout {
    /**
     * Size in pixels of the frame marker inside the full-screen frame overlay; set when full
     * screen opens and reset to 0 when it closes.
     */
    int frameWidth;
    int frameHeight;
    /**
     * Key under which the base class's own saved state is nested inside the Bundle this view
     * saves.
     */
    private final String savedStateKey = "saved_instance";
    private Context context;
    private RoundedImageViewAll roundedImage;
    private ImageView frameImage;
    private RelativeLayout overlayIconLayout;
    private Bitmap bitmap;
    private ImageView transitionImage;
    /**
     * Zoomable view added over the content area while full screen is open; its gesture callbacks
     * drive the frame marker.
     */
    private FullScreenImageView gestureImage;
    private int screenWidth;
    private int screenHeight;
    RelativeLayout overlayLayout;
    RelativeLayout fullScreenLayout;
    /**
     * Fill color drawn behind the image; an XML attribute or setResource can replace this default.
     */
    private int backgroundColor = Color.parseColor("#FFA07A");
    /**
     * Value 3 switches off the overlay icons and the double-click opening; the default is 2.
     */
    protected int appId = 2;
    /**
     * Configuration orientation captured at each animateFullScreen call; decides which frame side
     * is the long one.
     */
    int orientation = 0;
    /**
     * Width of the zoomed content as the frame math sees it: reset to the larger screen side on
     * each toggle, then rescaled by onScale, and divided by in onPosition.
     */
    float frameSize = 0;
    /**
     * Current size of the frame marker, sent with each position message.
     */
    float pointW = 0, pointH = 0;
    private CallbackHandler messageHandler;
    /**
     * Image resource id; -1 means none, so init skips loading.
     */
    private int resource = -1;

    /**
     * Inset in pixels added to the thumbnail's screen position and subtracted from the transition
     * image size. It is read in a field initializer, which runs after the superclass constructor,
     * so getResources is already usable.
     */
    private int padding = getResources().getInteger(R.integer.roundedImageViewPadding);

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the styled attributes; each falls back to the current field value or a fixed
        // default when absent.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageViewerStylable, defStyleAttr, 0);
        resource = a.getInt(R.styleable.ImageViewerStylable_roundedImageBackgroundImage, -1);
        backgroundColor = a.getInt(R.styleable.ImageViewerStylable_roundedImageBackgroundColor, backgroundColor);
        // Field initializers, including the one for fullScreenOpened declared further down, run
        // before this body, so the value read here is not overwritten.
        fullScreenOpened = a.getBoolean(R.styleable.ImageViewerStylable_fullScreenOpened, false);
        a.recycle();
        // Must follow the attribute reads, because init loads resource and may open full screen
        // based on fullScreenOpened.
        init(context);
    }

    /**
     * Forwards the app id to the thumbnail; id 3 also removes the open-full-screen icon, and
     * setResource does not add it back while the id stays 3.
     */
    public void setAppID(int appId) {
        this.appId = appId;
        roundedImage.setAppID(appId);
        if (appId == 3 && overlayIconLayout != null) {
            removeView(overlayIconLayout);
            overlayIconLayout = null;
        }
    }

    /**
     * Side of the square this view measured itself to, kept from the last onMeasure.
     */
    private int imageSize = 0;

    /**
     * Forces a square whose side is the smaller measured dimension, using the other dimension when
     * the smaller one is zero or less. For 400 x 600 the view becomes 400 x 400; for 0 x 600 it
     * becomes 600 x 600; for 0 x 0 it stays 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() < getMeasuredHeight()) {
            if (getMeasuredWidth() <= 0) {
                imageSize = getMeasuredHeight();
            } else {
                imageSize = getMeasuredWidth();
            }
        } else {
            if (getMeasuredHeight() > 0) {
                imageSize = getMeasuredHeight();
            } else {
                imageSize = getMeasuredWidth();
            }
        }
        setMeasuredDimension(imageSize, imageSize);
    }

    public int getImageSize() {
        return imageSize;
    }

    /**
     * Shared setup for the constructor and state restore; a repeat call does not add a second
     * thumbnail or icon because setupOverlay and setResource check for existing ones, though a new
     * message handler replaces the old one.
     */
    private void init(Context context) {
        this.context = context;

        messageHandler = new CallbackHandler();
        // Applies the frame marker size and margins posted from onPosition; the values arrive as
        // floats and are truncated to ints.
        messageHandler.setMessageListener(new CallbackHandler.MessageListener() {
            @Override
            public boolean onMessage(Message msg) {
                int pointW = (int) msg.getData().getFloat("pointW");
                int pointH = (int) msg.getData().getFloat("pointH");

                int marginLeft = (int) msg.getData().getFloat("marginLeft");
                int marginTop = (int) msg.getData().getFloat("marginTop");
                int marginRight = (int) msg.getData().getFloat("marginRight");
                int marginBottom = (int) msg.getData().getFloat("marginBottom");

                RelativeLayout.LayoutParams frameImageLP = new LayoutParams(pointW, pointH);
                frameImageLP.setMargins(marginLeft, marginTop, marginRight, marginBottom);

                // frameImage is created only once full screen has opened, so messages before that
                // change nothing.
                if (frameImage != null) {
                    frameImage.setLayoutParams(frameImageLP);
                }

                return false;
            }
        });

        setupOverlay(context);

        if (resource != -1) {
            setResource(resource, backgroundColor);
        }

        // Opens full screen instantly after restore or when the XML attribute asks for it; the
        // transitionImage check stops a second open while one already exists.
        if (fullScreenOpened && transitionImage == null) {
            animateFullScreen(false);
        }
    }

    /**
     * Needs an Activity context for the cast below. Records the display size used by all later
     * size math, and adds a thumbnail filling this view only if none exists yet.
     */
    private void setupOverlay(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        if (roundedImage == null) {
            roundedImage = new RoundedImageViewAll(context);
            addView(roundedImage, -1, -1);
            // A double click on the thumbnail runs the toggle unless appId is 3.
            roundedImage.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDoubleClick() {
                    if (appId != 3) {
                        animateFullScreen(true);
                    }
                }
            });
        }
    }

    /**
     * Stores the image and color, pushes them to the thumbnail, rebuilds the composited bitmap
     * used by the open animation and adds the corner icon that runs the toggle. The icon is added
     * at most once, tracked by overlayIconLayout, and not while appId is 3.
     */
    public final void setResource(int resource, int backgroundColor) {
        this.resource = resource;
        this.backgroundColor = backgroundColor;

        if (roundedImage != null) {
            roundedImage.setImageAndBackground(this.resource, backgroundColor);
        } else {
            // Fallback for when no thumbnail exists yet; setupOverlay creates it.
            setupOverlay(getContext());
            if (roundedImage != null) {
                roundedImage.setImageAndBackground(this.resource, backgroundColor);
            }
        }

        bitmap = getBitmap();

        if (appId != 3 && overlayIconLayout == null) {
            RelativeLayout frameIconLayout = new RelativeLayout(context);
            overlayIconLayout = frameIconLayout;
            LayoutParams frameIconLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Padding widens the clickable area around the icon beyond the drawable itself, more
            // toward the right and bottom.
            frameIconLayout.setPadding(20, 20, 80, 80);
            addView(frameIconLayout, frameIconLayoutParams);

            ImageView imageView = new ImageView(context);
            imageView.setBackground(ResourceHelper.getDrawable(context, R.drawable.ic_overlay));
            frameIconLayout.addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frameIconLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the same toggle as the other triggers, so it opens or closes
                    // depending on the tagged view.
                    animateFullScreen(true);
                }
            });
        }
    }

    /**
     * Loads the resource for the current app id and flattens it onto a canvas prefilled with
     * backgroundColor, so transparent pixels of the image show that color. The result has the
     * loaded image's size and ARGB_8888 format. Returns null when nothing loads, when memory runs
     * out or on any other exception.
     */
    private Bitmap getBitmap() {
        try {
            Bitmap tmp = BitmapLoader.loadBitmap(getContext(), this.appId, this.resource);

            Bitmap.Config config = Bitmap.Config.ARGB_8888;

            if (tmp != null) {
                Bitmap leftImage = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), config);
                // Layer drawn first, fully filled with backgroundColor.
                leftImage.eraseColor(backgroundColor);
                leftImage = leftImage.copy(config, true);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(tmp, tmp.getWidth(), tmp.getHeight(), false);
                Bitmap rightImage = scaledBitmap.copy(config, true);
                final Bitmap bmOverlay = Bitmap.createBitmap(tmp.getWidth(),
                        tmp.getHeight(), rightImage.getConfig());

                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);
                Canvas canvas = new Canvas(bmOverlay);
                Matrix matrix = new Matrix();

                canvas.drawBitmap(leftImage, matrix, mPaint);
                // Drawn second at the origin, so the image covers the color layer wherever it is
                // opaque.
                canvas.drawBitmap(rightImage, 0, 0, mPaint);
                return bmOverlay;

            }
        } catch (OutOfMemoryError ignored) {
        } catch (Exception e2) {

        }
        return null;
    }

    /**
     * Set true when the open branch runs and false when the close branch runs; saved and restored
     * with the view state.
     */
    public boolean fullScreenOpened = false;

    /**
     * The close branch runs only when the content area holds a view tagged "image_" plus resource
     * and animated is true; every other call runs the open branch. A false animated gives the grow
     * animation zero duration, as init uses it. Both branches cast the context to Activity.
     */
    public final void animateFullScreen(boolean animated) {
        frameSize = Math.max(screenWidth, screenHeight);
        orientation = this.context.getResources().getConfiguration().orientation;
        final Window activityWin = ((Activity) context).getWindow();
        if (activityWin != null) {
            final ViewGroup root = (ViewGroup) activityWin.getDecorView();
            if (root != null) {
                final ViewGroup fullContent = root.findViewById(android.R.id.content);
                // The tag set on the transition image when opening is the open-state marker.
                if (fullContent.findViewWithTag("image_" + resource) != null && animated) {
                    // Close branch: removes the overlays, resets frame state, then shrinks the
                    // transition image back over the thumbnail.
                    if (overlayLayout != null) {
                        fullContent.removeView(overlayLayout);
                    }
                    fullContent.removeView(fullScreenLayout);
                    pointW = 0;
                    pointH = 0;
                    frameWidth = 0;
                    frameHeight = 0;
                    frameSize = screenWidth;
                    fullScreenOpened = false;

                    // Reuses the image left hidden in the content area after opening as the start
                    // of the shrink.
                    transitionImage = (ImageView) fullContent.findViewWithTag("image_" + resource);

                    int imageSize = roundedImage.getImageSize();

                    int[] roundedImageGlobalLocation = new int[2];
                    roundedImage.getLocationOnScreen(roundedImageGlobalLocation);

                    // Screen position of the thumbnail plus padding is the target corner of the
                    // shrink; ImageTransition shifts the y by the status bar height.
                    int iTempX = roundedImageGlobalLocation[0] + padding;
                    int iTempY = roundedImageGlobalLocation[1] + padding;

                    // The gesture view covers the transition image, so it is hidden and removed
                    // before the shrink.
                    if (gestureImage != null) {
                        gestureImage.setVisibility(INVISIBLE);
                        fullContent.removeView(gestureImage);
                    }

                    transitionImage.setVisibility(View.VISIBLE);

                    // Mode 2 runs from full size down to imageSize at the thumbnail position over
                    // 400 ms.
                    ImageTransition imgTran = new ImageTransition(ImageViewer.this.context, transitionImage, imageSize, iTempX, iTempY, 2);
                    imgTran.setDuration(400);
                    imgTran.setInterpolator(new SmoothInterpolator());
                    transitionImage.startAnimation(imgTran);

                    imgTran.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removing the tagged view here is what makes the next call take the
                            // open branch again.
                            if (transitionImage != null) {
                                fullContent.removeView(transitionImage);
                            }
                            // Tells listeners full screen has closed; the open branch posts the
                            // same event with true.
                            EventDispatcher.getInstance().post(new FullScreenEvent(1, false));

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    // Open branch: marks the state, announces it, then places a tagged copy of the
                    // bitmap over the thumbnail before growing it.
                    fullScreenOpened = true;
                    EventDispatcher.getInstance().post(new FullScreenEvent(1, true));
                    transitionImage = new ImageView(ImageViewer.this.context);
                    transitionImage.setVisibility(INVISIBLE);

                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Added to the activity's content area, not to this view, so it can grow past
                    // this view's bounds.
                    fullContent.addView(transitionImage, p);

                    int[] roundedImageGlobalLocation = new int[2];
                    roundedImage.getLocationOnScreen(roundedImageGlobalLocation);

                    int iTempX = roundedImageGlobalLocation[0] + padding;
                    int iTempY = roundedImageGlobalLocation[1] + padding;
                    transitionImage.setX(iTempX);
                    transitionImage.setY(iTempY);
                    transitionImage.setTag("image_" + resource);
                    transitionImage.setImageBitmap(bitmap);
                    transitionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // These two lines read the field imageSize from onMeasure; the local declared
                    // just below takes over from there on.
                    transitionImage.getLayoutParams().width = imageSize - padding;
                    transitionImage.getLayoutParams().height = imageSize - padding;

                    transitionImage.invalidate();
                    // Start size of the grow animation is the thumbnail's own size.
                    int imageSize = roundedImage.getImageSize();
                    ImageTransition imgTran = new ImageTransition(ImageViewer.this.context, transitionImage, imageSize, iTempX, iTempY, 1);
                    if (animated) {
                        imgTran.setInterpolator(new SmoothInterpolator());
                        imgTran.setDuration(400);
                    } else {
                        // Zero duration jumps straight to the final size and position.
                        imgTran.setDuration(0);
                    }
                    transitionImage.startAnimation(imgTran);

                    // Created now so the close branch can remove it; it joins the content area
                    // only when the grow animation ends.
                    fullScreenLayout = new RelativeLayout(ImageViewer.this.context);

                    imgTran.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The transition image stays in the content area, hidden and tagged,
                            // to mark the open state and to serve the later shrink.
                            transitionImage.setVisibility(INVISIBLE);

                            gestureImage = new FullScreenImageView(ImageViewer.this.context);
                            gestureImage.setAppID(appId);

                            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                            fullContent.addView(gestureImage, p);

                            gestureImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            if (appId != 3) {
                                // Close icon over the full-screen image, shown unless appId is 3,
                                // fading in over 600 ms; its click runs the close branch.
                                overlayLayout = new RelativeLayout(ImageViewer.this.context);
                                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                overlayLayout.setPadding(20, 20, 80, 80);
                                fullContent.addView(overlayLayout, lp);

                                ImageView imageView = new ImageView(ImageViewer.this.context);
                                imageView.setBackground(ResourceHelper.getDrawable(ImageViewer.this.context, R.drawable.ic_clear_icon_02));
                                overlayLayout.addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                new AnimationRunner.Builder(imageView).withConfig(new AnimationConfig().setDuration(600L).setStyle(AnimationStyle.FADE_IN)).build().start();

                                overlayLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        animateFullScreen(true);
                                    }
                                });
                            }

                            // Frame size comes from the larger side of the ic_frame bitmap minus 1
                            // and the screen aspect ratio; procent is screen height as a percent
                            // of width. Landscape example with a 301 px drawable on 1920 x 1080:
                            // frameWidth 300, frameHeight round(300 * 56.25 / 100) - 1 = 168.
                            // Portrait on 1080 x 1920 gives frameHeight 300 and frameWidth 168.
                            // The cast needs the drawable to be a bitmap.
                            BitmapDrawable d = (BitmapDrawable) ImageViewer.this.context.getResources().getDrawable(R.drawable.ic_frame);
                            int b = Math.max(d.getBitmap().getWidth(), d.getBitmap().getHeight());
                            float procent = (100f / screenWidth) * screenHeight;
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                frameWidth = (b - 1);
                                frameHeight = Math.round(((float) frameWidth * procent / 100)) - 1;

                                pointW = frameWidth;
                                pointH = frameHeight;

                            } else {
                                frameHeight = (b - 1);
                                frameWidth = Math.round(((float) frameHeight * ((100f / screenHeight) * screenWidth) / 100)) - 1;

                                // In portrait pointW and pointH take the two sides swapped.
                                pointW = frameHeight;
                                pointH = frameWidth;
                            }

                            // Holder for the frame overlay, fading in over 600 ms.
                            LayoutParams fullScreenLayoutLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            fullContent.addView(fullScreenLayout, fullScreenLayoutLP);
                            new AnimationRunner.Builder(fullScreenLayout).withConfig(new AnimationConfig().setDuration(600L).setStyle(AnimationStyle.FADE_IN)).build().start();

                            // Bottom-left box with the ic_frame background, holding a square of
                            // side max(frameWidth, frameHeight) offset by 1 px.
                            RelativeLayout frameIconLayout = new RelativeLayout(ImageViewer.this.context);
                            LayoutParams frameIconLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            frameIconLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
                            frameIconLayoutParams.addRule(ALIGN_BOTTOM);
                            frameIconLayoutParams.bottomMargin = 20;
                            frameIconLayoutParams.leftMargin = 20;
                            frameIconLayout.setLayoutParams(frameIconLayoutParams);
                            frameIconLayout.setBackground(ResourceHelper.getDrawable(ImageViewer.this.context, R.drawable.ic_frame));

                            fullScreenLayout.addView(frameIconLayout);

                            RelativeLayout adjustLayout = new RelativeLayout(ImageViewer.this.context);
                            LayoutParams adjustLayoutParams = new LayoutParams(Math.max(frameWidth, frameHeight), Math.max(frameWidth, frameHeight));
                            adjustLayoutParams.setMargins(1, 1, 0, 0);
                            frameIconLayout.addView(adjustLayout, adjustLayoutParams);

                            frameImage = new ImageView(ImageViewer.this.context);
                            frameImage.setBackground(ResourceHelper.getDrawable(ImageViewer.this.context, R.drawable.sc_frame));

                            RelativeLayout.LayoutParams frameImageLP = new LayoutParams(frameWidth, frameHeight);

                            // Centers the marker on the short axis of that square: with 300 and
                            // 168 the offset is (300 - 168) / 2 = 66, a top margin in landscape
                            // and a left margin in portrait. The division is integer, so
                            // Math.round changes nothing.
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                frameImageLP.setMargins(0, Math.round((frameWidth - frameHeight) / 2), 0, 0);
                            } else {
                                frameImageLP.setMargins(Math.round((frameHeight - frameWidth) / 2), 0, 0, 0);
                            }

                            adjustLayout.addView(frameImage, frameImageLP);
                            frameImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            // The gesture view draws the same resource and background color as the
                            // thumbnail.
                            gestureImage.setImageAndBackground(resource, backgroundColor);
                            gestureImage.setGestureImageViewListener(new ImageGestureListener() {
                                // Maps zoom to frameSize as scale / maxScale of three times the
                                // larger screen side. With max scale 4, scale 2 and a 1920 px
                                // side: 0.5 * 5760 = 2880.
                                @Override
                                public void onScale(float scale) {
                                    float newMaxScale = gestureImage.getMaxScale();
                                    float contentMaxSize = 3 * Math.max(screenWidth, screenHeight);
                                    frameSize = ((100 / newMaxScale * scale) / 100) * contentMaxSize;
                                }

                                @Override
                                public void onPosition(float newX, float newY) {
                                    int tempFrameWidth = frameWidth;
                                    int tempFrameHeight = frameHeight;

                                    float newSizeCalculation = (100 / frameSize) * (Math.max(screenWidth, screenHeight));
                                    float sizeDifference = (newSizeCalculation / 100);

                                    float frameSizeW = (tempFrameWidth * sizeDifference);
                                    float frameSizeH = (tempFrameHeight * sizeDifference);
                                    pointW = frameSizeW;
                                    pointH = frameSizeH;

                                    float rectX = (newX <= 0) ? ((frameSize / 2) + Math.abs(newX)) : ((frameSize / 2) - newX);
                                    float rectY = (newY <= 0) ? ((frameSize / 2) + Math.abs(newY)) : ((frameSize / 2) - newY);

                                    float parentXprocent = (((100 / frameSize) * rectX) / 100);
                                    float parentYprocent = (((100 / frameSize) * rectY) / 100);
                                    float marginLeft = (parentXprocent * Math.max(tempFrameWidth, tempFrameHeight));
                                    float marginTop = (parentYprocent * Math.max(tempFrameWidth, tempFrameHeight));

                                    // When rectX is negative, marginLeft is negative too and moves
                                    // halfway toward zero, e.g. -100 becomes -50 with marginRight
                                    // -25.
                                    float marginRight = 0;
                                    if (rectX < 0) {
                                        marginLeft = (marginLeft + Math.abs(marginLeft / 2));
                                        marginRight = marginLeft / 2;
                                    }
                                    // When rectY is negative, marginTop plus its absolute value is
                                    // 0, so marginTop and marginBottom both become 0.
                                    float marginBottom = 0;
                                    if (rectY < 0) {
                                        marginTop = marginTop + Math.abs(marginTop);
                                        marginBottom = marginTop / 2;
                                    }

                                    // Sends the values through messageHandler, whose listener in
                                    // init applies them to frameImage.
                                    if (messageHandler != null) {
                                        Bundle messageBundle = new Bundle();
                                        messageBundle.putFloat("pointW", pointW);
                                        messageBundle.putFloat("pointH", pointH);

                                        messageBundle.putFloat("marginLeft", marginLeft);
                                        messageBundle.putFloat("marginTop", marginTop);
                                        messageBundle.putFloat("marginRight", marginRight);
                                        messageBundle.putFloat("marginBottom", marginBottom);

                                        Message message = new Message();
                                        message.setData(messageBundle);
                                        messageHandler.sendMessage(message);
                                    }

                                    new StringBuilder("x:").append(newX).append(" y:").append(newY)
                                            .append(" frameSize:").append(frameSize).append(" ")
                                            .append(marginLeft).append(" ").append(marginTop)
                                            .append(" parentXprocent:").append(parentXprocent)
                                            .append(" parentW: pointW:").append(pointW)
                                            .append(" rectX:").append(rectX).append(" rectY:").append(rectY)
                                            .append(gestureImage.getMaxWidth());
                                }

                                @Override
                                public void onCloseRequested() {
                                    animateFullScreen(true);
                                }
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Returns the platform status bar height on non-tablet configurations, and 0 on tablets or
     * when the platform dimension is missing. ImageTransition subtracts it from the screen height
     * and from the start y.
     */
    protected int getActionBarHeight() {
        int statusBarHeight = 0;

        if (!getResources().getBoolean(R.bool.isTablet)) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);

            }
        }

        return statusBarHeight;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    // Calls onDoubleClick when two clicks arrive within intervalMs.
    public abstract class DebouncedClickListener implements OnClickListener {
        /**
         * Two clicks closer than this many milliseconds count as a double click.
         */
        private long intervalMs = 200L;
        private long lastClickTime = 0L;

        @Override
        public void onClick(View v) {

            // lastClickTime is updated after every click, so in a run of fast clicks each click
            // after the first fires: clicks at 0, 150 and 300 ms fire twice. The first click after
            // creation compares against 0 and normally does not fire.
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastClickTime < intervalMs) {

                onDoubleClick();
            }

            lastClickTime = SystemClock.elapsedRealtime();
        }

        public abstract void onDoubleClick();
    }

    /**
     * Animates a square ImageView between a thumbnail box and a square covering the screen by
     * rewriting its size and position each frame. Mode 1 grows, any other mode shrinks, each the
     * time-reverse of the other.
     */
    public final class ImageTransition extends Animation {
        private ImageView view;
        private float startSize, endSize, startX, startY;
        private float actionBarHeight = 0;
        private int mode, orientation;

        public ImageTransition(Context context, ImageView imageView, int startSize, int startX, int startY, int mode) {
            view = imageView;
            this.startSize = startSize;
            this.mode = mode;
            this.startX = startX;
            this.startY = startY;
            orientation = context.getResources().getConfiguration().orientation;
            // Start coordinates are screen positions while the view sits in the content area below
            // the status bar, so the status bar height is taken off the start y and off the usable
            // height endSize.
            actionBarHeight = getActionBarHeight();
            endSize = screenHeight - actionBarHeight;
            this.startY = this.startY - actionBarHeight;
            if (view.getVisibility() == View.INVISIBLE)
                view.setVisibility(View.VISIBLE);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            float newWidth = startSize, newX = 0, newY = 0;
            if (mode == 1) {//animate from small image to full screen
                // Landscape grow: the side goes from startSize to screenWidth, x to 0, and y to
                // -(screenWidth - endSize) / 2, centering the oversized square vertically. With
                // 1920 x 1080 and a 60 px status bar, endSize is 1020 and the final y is -450.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    newWidth = startSize + (screenWidth - startSize) * interpolatedTime;
                    newX = startX * (1 - interpolatedTime);
                    float reserve = screenWidth - endSize;
                    float reserve2 = (float) (reserve / 2);
                    float reserveY = reserve2 + startY;
                    newY = startY - reserveY * interpolatedTime;
                    new StringBuilder().append(newWidth).append(" ")
                            .append(newX).append(" ").append(newY).append(" ").append(interpolatedTime)
                            .append(" ").append(screenWidth).append(" ").append(startSize).append(" ")
                            .append(reserveY);
                } else {
                    // Portrait grow: the side goes to endSize, y to 0 and x to -(endSize -
                    // screenWidth) / 2. With 1080 x 1920 and 60 px, endSize is 1860 and the final
                    // x is -390.
                    newWidth = startSize + (endSize - startSize) * interpolatedTime;
                    float reserve = endSize - screenWidth;
                    float reserve2 = (float) (reserve / 2);
                    float reserveY = reserve2 + startX;
                    newX = startX - reserveY * interpolatedTime;
                    newY = startY * (1 - interpolatedTime);
                }
            } else { //animate to small image from full screen
                // Shrink: at time 0 each formula gives the grow end state and at time 1 the
                // thumbnail box, so the image returns to where it started.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    newWidth = screenWidth - (screenWidth - startSize) * interpolatedTime;
                    newX = startX * interpolatedTime;
                    float reserve = screenWidth - endSize;
                    float reserve2 = (float) (reserve / 2);
                    float reserveY = reserve2 + startY;
                    newY = (startY - reserveY) + (reserveY) * interpolatedTime;
                } else {
                    newWidth = endSize - (endSize - startSize) * interpolatedTime;
                    float reserve = endSize - screenWidth;
                    float reserve2 = (float) (reserve / 2);
                    float reserveY = reserve2 + startX;
                    newX = (startX - reserveY) + (reserveY) * interpolatedTime;
                    newY = startY * interpolatedTime;
                }
            }
            // The cast needs the view's parent to have given it FrameLayout params. Width and
            // height get the same value, keeping the view square.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            view.getLayoutParams().width = (int) Math.round(newWidth);
            view.getLayoutParams().height = (int) Math.round(newWidth);
            view.setLayoutParams(lp);
            view.setX(newX);
            view.setY(newY);
        }
    }

    /**
     * Saves the resource, color and open flag, with the base class state nested under
     * savedStateKey.
     */
    @Override
    protected android.os.Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        new StringBuilder("onSaveInstanceState ").append(resource);
        bundle.putBoolean("fullScreenOpened", fullScreenOpened);
        bundle.putInt("resource", resource);
        bundle.putInt("backgroundColor", backgroundColor);
        bundle.putParcelable(savedStateKey, super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(android.os.Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            fullScreenOpened = bundle.getBoolean("fullScreenOpened");
            resource = bundle.getInt("resource");
            backgroundColor = bundle.getInt("backgroundColor");
            new StringBuilder("onRestoreInstanceState ").append(resource);
            init(getContext());

            super.onRestoreInstanceState(bundle.getParcelable(savedStateKey));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
