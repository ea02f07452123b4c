/*
 * Hosts a language game screen. onCreate reads app, topic and game identifiers from the launching
 * intent, restores counters, title and progress after recreation, and measures window insets.
 * showGameLayout later swaps one of several header layouts into containerLayout, chosen by game id
 * and unlock state. The header gets a return button and a hint button that opens an in-game menu
 * fragment. updateCounters picks which of four counter panels to show for a game id, while
 * updateProgress animates the progress bar and its percentage label. One AudioPlayer field is
 * shared by every playback method and is released on pause and destroy; showPurchaseDialog adds
 * points when a purchase succeeds.
 */
package com.norvotix.languages.activities.baseGames;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.norvotix.languages.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AlertHelper;
import unnamed.AppUtils;
import unnamed.AudioPlayer;
import unnamed.BaseActivity;
import unnamed.BillingHelper;
import unnamed.Database;
import unnamed.DatabaseProvider;
import unnamed.GameCallback;
import unnamed.GameReturnEvent;
import unnamed.LanguageConfig;
import unnamed.LoadingDialog;
import unnamed.MenuInGameFragment;
import unnamed.PermissionGrantedEvent;
import unnamed.PermissionResultEvent;
import unnamed.PhraseReturnEvent;
import unnamed.PointsManager;
import unnamed.ProgressBarAnimation;
import unnamed.PurchaseDialog;
import unnamed.ScreenUtils;
import unnamed.SpeechSettings;
import unnamed.SpeechSettingsLoader;
import unnamed.SpringInterpolator;
import unnamed.StoreItem;
import unnamed.TouchButton;
import unnamed.UnlockChecker;
import unnamed.egc;
import unnamed.fy;
import unnamed.hc;
import unnamed.ky;
import unnamed.rd;
import unnamed.rg;

public class AbstractActivity extends BaseActivity implements GameCallback {

    /**
     * Holds the inflated game header; showGameLayout empties and refills it on every call, and
     * updateCounters searches it for the counter panels.
     */
    protected LinearLayout containerLayout = null;
    protected LinearLayout gameLayout = null;
    protected AudioPlayer audioPlayer;
    protected fy dialogHelper = null;
    protected UnlockChecker unlockChecker;
    /**
     * Title last written by applyTitle. showGameLayout animates the title only when the new text
     * differs from this, ignoring case. It is saved and restored across recreation.
     */
    protected String lastTitle = "";
    /**
     * Fraction from 0 to 1 last passed to updateProgress. It is the start point of the next
     * animated step, and it is sent to the in-game menu.
     */
    private float lastProgress = 0;
    /**
     * Assigned only from a restored bundle, where it holds the time the state was saved. onResume
     * compares it with the current time.
     */
    private long lastPauseTime;
    protected ProgressBar progressBar;
    protected int appId;
    protected int topicId;
    protected String topicTitle = "";
    protected String subtopicTitle = "";
    protected String appTitle;
    protected int screenType;
    protected int screenSize;    
    protected int gameType;
    protected int subtopicId;
    /**
     * Bees and flowers are session counters. The add methods clamp them at zero, and they are
     * saved and restored with the instance state.
     */
    protected int bees = 0;
    protected int flowers = 0;
    protected int gameId;
    protected int circleGameId;
    protected TextViewCustom titleView;
    protected SpeechSettings speechSettings = null;
    protected boolean menuVisible = false;
    protected float speechRate = 0.5f; // Default speech rate
    protected boolean paused = false;
    /**
     * True while the purchase dialog is open. It is saved so a recreated activity can reopen the
     * dialog, and showPurchaseDialog does nothing while it is set.
     */
    private boolean hintsDialogShown = false;
    /**
     * Status bar height in pixels, computed in onCreate. animateCollectIcon subtracts it to turn
     * screen coordinates into layout coordinates.
     */
    protected int windowOffsetY = 0;
    /**
     * Left edge of the visible window frame, or 0 when that edge is not positive. It is subtracted
     * the same way as windowOffsetY.
     */
    protected int windowOffsetX = 0;
    /**
     * Moves the percentage label. updateProgress cancels a running one before creating the next,
     * so only one drives the label at a time.
     */
    ValueAnimator progressAnimator;
    /**
     * Set when the label animation reports its start value and cleared after the fade-out at its
     * end value. While it is set, a new updateProgress call skips the fade-in.
     */
    boolean fadeArmed = false;

    /**
     * Position in the list being played by playSequence. It is advanced in that method's
     * completion callback.
     */
    int listIndex = 0;
    protected boolean firstRule;
    /**
     * Set in onCreate from LanguageConfig.isConfigured for the current screen type.
     */
    protected boolean configured;

    /**
     * Each instance is passed to ActivityTracker.track at construction, before any lifecycle
     * callback runs.
     */
    public AbstractActivity() {
        ActivityTracker.track(this);
    }

    public final int getFlowers() {
        return flowers;
    }

    /**
     * Adds a delta that may be negative, then clamps at zero. For example, flowers 3 plus
     * addFlowers(-5) leaves 0.
     */
    public final void addFlowers(int count) {
        this.flowers += count;
        if (flowers < 0) {
            flowers = 0;
        }
    }

    public final int getBees() {
        return bees;
    }

    /**
     * The count changes only when AppUtils.isBeesHidden is false, or when appId is 1. It clamps at
     * zero like addFlowers.
     */
    public final void addBeesIfAllowed(int count) {
        if (!AppUtils.isBeesHidden(this)  || appId == 1) {
            bees += count;
            if (bees < 0) {
                bees = 0;
            }
        }
    }

    /**
     * Same clamp as addBeesIfAllowed but with no visibility check, so the count always changes.
     */
    public final void addBees(int count) {
        bees += count;
        if (bees < 0) {
            bees = 0;
        }
    }

    public final void resetCounters() {
        flowers = 0;
        bees = 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lastTitle", lastTitle);
        outState.putInt("localBees", bees);
        outState.putInt("localFlowers", flowers);
        outState.putFloat("lastProgress", lastProgress);
        outState.putBoolean("hintsByDialogState", hintsDialogShown);
        outState.putInt("GameID", gameId);
        outState.putInt("CircleGameID", circleGameId);
        outState.putLong("onPauseTime", AppUtils.now());
    }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        setContentView(R.layout.activity_base_game);
        setupScreen(5);

        containerLayout = (LinearLayout) findViewById(R.id.gameContainer);

        // Without the "AppID" key, appId defaults to 2. With no extras at all, every id stays 0
        // and the titles stay empty strings.
        if (getIntent() != null && getIntent().getExtras() != null) {
            appId = getIntent().getExtras().getInt("AppID", 2);
            topicId = getIntent().getExtras().getInt("TopicID");
            subtopicId = getIntent().getExtras().getInt("SubtopicID");
            gameType = getIntent().getExtras().getInt("GameType");
            topicTitle = getIntent().getExtras().getString("TopicTitleGame");
            subtopicTitle = getIntent().getExtras().getString("SubtopicTitleGame");
            firstRule = getIntent().getExtras().getBoolean("firstRule");
        }

        appTitle = AppUtils.getAppTitle(this, appId);

        LanguageConfig config = new LanguageConfig(this);
        // Screen type is queried once for LanguageConfig and again for the screenType field.
        configured = config.isConfigured(AppUtils.getScreenType(this));

        screenType = AppUtils.getScreenType(this);
        screenSize = ScreenUtils.getScreenSize(this);

        unlockChecker = new UnlockChecker(this);

        // The speechRate default of 0.5 stays in place when the loader returns null.
        SpeechSettingsLoader sp = new SpeechSettingsLoader();
        speechSettings = sp.load(this);

        if (speechSettings != null) {
            this.speechRate = speechSettings.speechRate;
        }

        // lastTitle is restored before showGameLayout runs, so the rebuilt header sees an equal
        // title and does not animate it; for example a saved "Colors" against newTitle "Colors"
        // gives needAnimate false. showGameLayout posts its work, so the header is built after
        // onCreate returns.
        if (savedInstanceState != null) {
            gameId = savedInstanceState.getInt("GameID");
            bees = savedInstanceState.getInt("localBees");
            flowers = savedInstanceState.getInt("localFlowers");
            lastTitle = savedInstanceState.getString("lastTitle");
            lastProgress = savedInstanceState.getFloat("lastProgress", 0);
            showGameLayout(gameId, lastTitle, false);
            hintsDialogShown = savedInstanceState.getBoolean("hintsByDialogState");
            // The flag is cleared before the call because showPurchaseDialog does nothing while it
            // is true. The dialog then sets it again once it is shown.
            if (hintsDialogShown) {
                hintsDialogShown = false;
                showPurchaseDialog();
            }
            circleGameId = savedInstanceState.getInt("CircleGameID");
            lastPauseTime = savedInstanceState.getLong("onPauseTime");
        }

        if (hintsDialogShown) {
            showPurchaseDialog();
        }

        // Starts from the system "status_bar_height" dimension, then prefers the top of the
        // visible display frame when that is positive. The result becomes windowOffsetY.
        int statusBarHeight = 0;
        if (getWindow() != null) {
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
            if (rootView != null) {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }

                Rect rectangle = new Rect();
                rootView.getWindowVisibleDisplayFrame(rectangle);
                if (rectangle.top > 0) {
                    statusBarHeight = rectangle.top;
                }
            }
        }

        windowOffsetY = statusBarHeight;

        // Uses the left edge of the visible frame as the horizontal offset; a frame starting at 0
        // leaves the offset at 0.
        if (getWindow() != null) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            if (decorView != null) {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int width = 0;
                if(rect.left > 0)
                    width = rect.left;
                windowOffsetX = width;
            }
        }
	}

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * The gameId parameter shadows the field. Layout choice uses the parameter, but the return and
     * hint buttons read the field AbstractActivity.this.gameId when clicked. The delay is 0 for an
     * empty container on the first build and 400 ms otherwise, so the 500 ms hide slide has
     * started before the content is swapped.
     */
    public final void showGameLayout(final int gameId, final String newTitle, final boolean animated) {
        long delay = (containerLayout != null && containerLayout.getChildCount() == 0) ? 0 : 400;

        if (animated && containerLayout != null) {
            // Absolute-type translation from y 0 to minus the measured height, sliding the old
            // header up out of view.
            final TranslateAnimation hideAnimation = new TranslateAnimation(
                    0, 0,
                    0, 0,
                    0, 0,
                    0, -containerLayout.getMeasuredHeight()
            );
            hideAnimation.setDuration(500);
            hideAnimation.setFillAfter(false);
            containerLayout.startAnimation(hideAnimation);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    // Clears the previous header first, because the inflate calls below attach new
                    // content to containerLayout. With attachToRoot true, inflate returns
                    // containerLayout itself, so gameLayout ends up as the container.
                    containerLayout.removeAllViewsInLayout();
                    // The full layouts are used only when unlockChecker reports appId and
                    // screenType unlocked and gameId is neither 23 nor 100. Any other case falls
                    // through to the simple layout with progress reset.
                    if (null != unlockChecker && unlockChecker.isUnlocked(appId, screenType) && gameId != 23 && gameId != 100) {
                        // Games 24, 117 and 109 get the full header with an app-coloured toolbar
                        // and start at zero progress.
                        if (gameId == 24 || gameId == 117 || gameId == 109) {
                            gameLayout = (LinearLayout) inflater.inflate(R.layout.layout_game_base_content, containerLayout, true);
                            gameLayout.invalidate();

                            if (gameLayout != null) {
                                LinearLayout toolbarLayout = (LinearLayout) gameLayout.findViewById(R.id.toolbar);
                                if (toolbarLayout != null) {
                                    toolbarLayout.setBackgroundColor(getAppColor(appId));
                                }
                            }

                            lastProgress = 0;
                        }else if(gameId == 110){
                            gameLayout = (LinearLayout) inflater.inflate(R.layout.layout_game_base_content, containerLayout, true);
                            gameLayout.invalidate();
                            if (gameLayout != null) {
                                LinearLayout toolbarLayout = (LinearLayout) gameLayout.findViewById(R.id.toolbar);
                                if (toolbarLayout != null) {
                                    toolbarLayout.setBackgroundColor(getAppColor(appId));
                                }

                            }
                            RelativeLayout layoutHint = (RelativeLayout) gameLayout.findViewById(R.id.layoutHint);
                            if(layoutHint != null)
                                layoutHint.setVisibility(View.VISIBLE);
                        }
                        else {
                            // Every other unlocked game id gets the locked header, and its
                            // counters are filled straight away. updateCounters replaces the game
                            // id with circleGameId unless appId is 1.
                            gameLayout = (LinearLayout) inflater.inflate(R.layout.layout_game_base_content_locked, containerLayout, true);
                            gameLayout.invalidate();
                            if (gameLayout != null) {
                                LinearLayout toolbarLayout = (LinearLayout) gameLayout.findViewById(R.id.toolbar);
                                if (toolbarLayout != null) {
                                    toolbarLayout.setBackgroundColor(getAppColor(appId));
                                }
                            }
                            updateCounters(gameId, false, false);
                        }
                    } else {
                        gameLayout = (LinearLayout) inflater.inflate(R.layout.layout_game_base_content_simple, containerLayout, true);
                        gameLayout.invalidate();
                        lastProgress = 0;
                    }
                }
                if (gameLayout != null && containerLayout != null) {
                    titleView = (TextViewCustom) gameLayout.findViewById(R.id.gameTitle);
                    boolean needAnimate = !lastTitle.equalsIgnoreCase(newTitle);
                    applyTitle(newTitle, needAnimate);

                    // Runs once after the new content is laid out, so getMeasuredHeight is real.
                    // It removes itself on its first call, then slides the header from minus its
                    // height down to 0 when animated.
                    containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onGlobalLayout() {
                            containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (animated) {
                                TranslateAnimation showAnimation = new TranslateAnimation(
                                        0, 0,
                                        0, 0,
                                        0, -containerLayout.getMeasuredHeight(),
                                        0, 0
                                );
                                showAnimation.setDuration(500);
                                showAnimation.setFillAfter(false);
                                containerLayout.startAnimation(showAnimation);
                            }
                        }
                    });

                    // The return button passes a PhraseReturnEvent for appId 1, and otherwise a
                    // GameReturnEvent carrying the current gameId field, to egc.a().c.
                    RelativeLayout layoutReturn = (RelativeLayout) gameLayout.findViewById(R.id.layoutReturn);
                    TouchButton btn = new TouchButton(layoutReturn, true);
                    btn.setOnClickCallback(new TouchButton.ClickCallback() {
                        @Override
                        public boolean onClick(View v) {
                            if (appId == 1)
                                egc.a().c(new PhraseReturnEvent());
                            else
                                egc.a().c(new GameReturnEvent(AbstractActivity.this.gameId));

                            return false;
                        }
                    });

                    // The hint button packs the app, game and progress state into a bundle for
                    // MenuInGameFragment. toolbarSize is added only when a toolbar exists. The
                    // fragment and its "menuingame" tag go to the support fragment manager chain
                    // for containerFragment. Any exception there is printed and the click still
                    // returns false.
                    RelativeLayout layoutHint = (RelativeLayout) gameLayout.findViewById(R.id.layoutHint);
                    if (layoutHint != null) {
                        TouchButton btnHint = new TouchButton(layoutHint, true);
                        btnHint.setOnClickCallback(new TouchButton.ClickCallback() {
                            @Override
                            public boolean onClick(View v) {
                                final LinearLayout toolbarLayout = (LinearLayout) gameLayout.findViewById(R.id.toolbar);

                                Bundle bundle = new Bundle();
                                bundle.putInt("AppID", appId);
                                bundle.putBoolean("animated", true);
                                bundle.putInt("gameType", gameType);
                                bundle.putInt("GameID", AbstractActivity.this.gameId);
                                bundle.putFloat("progress", lastProgress);
                                bundle.putInt("bees", bees);
                                bundle.putString("TopicTitleGame", topicTitle);
                                bundle.putString("SubtopicTitleGame", subtopicTitle);

                                if (toolbarLayout != null) {
                                    bundle.putInt("toolbarSize", toolbarLayout.getMeasuredHeight());
                                }

                                try {
                                    MenuInGameFragment menuInGameFragment = new MenuInGameFragment();
                                    menuInGameFragment.setArguments(bundle);

                                    getSupportFragmentManager().a().b(R.id.containerFragment, menuInGameFragment, "menuingame").c();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        });
                    }
                }
                // Redraws the bar without animation from lastProgress, which the reset branches
                // above have set to 0.
                updateProgress(false, lastProgress);
            }
        }, delay);
    }

    /**
     * The bar works on a 0–1000 scale, so progress 0.5 becomes 500. Its drawable is green for
     * appId 1, blue for 2 and yellow otherwise. Values above 1 leave the bar untouched but are
     * still stored in lastProgress.
     */
    protected final void updateProgress(boolean animated, float progress) {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        if (progressBar != null) {
            int id = 0;
            if (appId == 1) {
                id = R.drawable.style_game_progress_green;
            } else if (appId == 2) {
                id = R.drawable.style_game_progress_blue;
            } else {
                id = R.drawable.style_game_progress_yellow;
            }
            final Drawable drawable = hc.a(this, id);
            progressBar.setProgressDrawable(drawable);

            if (progress <= 1) {
                // Animated steps run from the old value to the new one over 1 s. For example,
                // lastProgress 0.25 and progress 0.5 animate 250 to 500. Negative values, or
                // animated false, set the bar directly.
                if (progress >= 0 && animated) {
                    ProgressBarAnimation anim =  new ProgressBarAnimation(progressBar, lastProgress * 1000, progress * 1000);
                    anim.setDuration(1000);
                    anim.setInterpolator(new AccelerateDecelerateInterpolator());
                    progressBar.startAnimation(anim);
                    // Before layout the measured width is 0, so the label animation is skipped. It
                    // is also skipped when the value has not changed.
                    final int measuredWidth = progressBar.getMeasuredWidth();
                    if (lastProgress != progress && measuredWidth > 0) {
                        // Animate percentage text
                        final TextViewCustom txtPercentage = (TextViewCustom) findViewById(R.id.txtPercentage);
                        if (txtPercentage != null) {
                            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtPercentage.getLayoutParams();

                            // Any running label animation is cancelled and the label reset to
                            // transparent before it fades in over 700 ms.
                            if(!fadeArmed){
                                if(txtPercentage.getAnimation() != null) {
                                    txtPercentage.getAnimation().cancel();
                                    txtPercentage.setAlpha(0f);
                                }
                                txtPercentage.animate().alpha(1f).setDuration(700).start();
                            }

                            // Label positions in pixels. With width 400, lastProgress 0.25 gives
                            // startX 100 and progress 0.5 gives endX 200.
                            final int startX = (int) (lastProgress * measuredWidth);
                            final int endX = (int) (progress * measuredWidth);

                            if(progressAnimator != null && progressAnimator.isRunning())
                                progressAnimator.cancel();

                            progressAnimator = ValueAnimator.ofInt(startX, endX);
                            progressAnimator.setDuration(1000);
                            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    int val = (int) valueAnimator.getAnimatedValue();

                                    if(val == startX){
                                        fadeArmed = true;
                                    }

                                    // The percentage comes from pixel position over width, so with
                                    // width 400 and val 200 the label reads 50%.
                                    txtPercentage.setText(String.valueOf(Math.round((100 / (float) measuredWidth) * val) + "%"));

                                    // Centres the label on the current position. It moves only
                                    // while its left edge stays at or beyond 0 and val is below
                                    // the width minus 1.2 label widths. With width 400 and label
                                    // width 40, border is 352 and val 200 gives a left margin of
                                    // 180.
                                    int leftOffset = val - txtPercentage.getMeasuredWidth() / 2;
                                    int border = measuredWidth - (int) (txtPercentage.getMeasuredWidth() * 1.2f);
                                    if (leftOffset >= 0 && val < border) {
                                        params.leftMargin = leftOffset;
                                        txtPercentage.setLayoutParams(params);
                                    }

                                    // At the end value the label fades out over 700 ms and the
                                    // flag is cleared, so the next call fades it in again.
                                    if(val == endX && fadeArmed) {
                                        txtPercentage.animate().alpha(0f).setDuration(700).start();
                                        fadeArmed = false;
                                    }

                                }
                            });

                            progressAnimator.start();
                        }
                    }
                } else {
                    // The two-argument setProgress exists from API level N; it is called with
                    // animate false because any animation is done separately above.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        progressBar.setProgress((int) (progress * 1000), false);
                    else
                        progressBar.setProgress((int) (progress * 1000));
                }
            }
        }

        // Stored even when the bar is missing or the value is out of range, so the next animation
        // starts from here.
        lastProgress = progress;
    }

    /**
     * For any appId other than 1, the passed id is replaced by circleGameId. data holds the
     * visibility of four panels in order: flowers, seeds, bees, all flowers. For example, 101
     * shows the first three and hides all flowers. 110 and any unlisted id hide every panel.
     */
    public final void updateCounters(int gameType, boolean animation, boolean animateCollect) {
        if (appId != 1) {
            gameType = circleGameId;
        }

        int[] data = new int[4];

        boolean approved = !AppUtils.isBeesHidden(this);

        switch (gameType) {
            case 23:
            case 24:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 202:
            case 208:
            case 209:
            case 302:
            case 304:
            case 306:
                data[0] = 1;
                data[1] = 0;
                // In this group the bee panel shows only when AppUtils.isBeesHidden is false.
                data[2] = approved?1:0;
                data[3] = 1;
                break;
            case 101:
                data[0] = 1;
                data[1] = 1;
                data[2] = 1;
                data[3] = 0;
                break;
            case 102:
            case 105:
            case 106:
            case 107:
            case 108:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 121:
                data[0] = 1;
                data[1] = 1;
                data[2] = 1;
                data[3] = 1;
                break;
            case 201:
            case 301:
                data[0] = 0;
                data[1] = 0;
                data[2] = 1;
                data[3] = 0;
                break;
            case 212:
            case 213:
            case 214:
            case 303:
            case 305:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
                data[0] = 0;
                data[1] = 1;
                data[2] = approved?1:0;
                data[3] = 1;
                break;
            case 216:
            case 312:
                data[0] = 1;
                data[1] = 1;
                data[2] = approved?1:0;
                data[3] = 1;
                break;
            case 110:
            default: {
                data[0] = 0;
                data[1] = 0;
                data[2] = 0;
                data[3] = 0;
                break;
            }
        }

        if (containerLayout != null) {
            LinearLayout layoutFlowers = (LinearLayout) containerLayout.findViewById(R.id.layoutFlowers);
            LinearLayout layoutSeeds = (LinearLayout) containerLayout.findViewById(R.id.layoutSeeds);
            LinearLayout layoutAllFlowers = (LinearLayout) containerLayout.findViewById(R.id.layoutAllFlowers);
            LinearLayout layoutBees = (LinearLayout) containerLayout.findViewById(R.id.layoutBees);

            if (data[0] == 0) {
                if (layoutFlowers != null) {
                    layoutFlowers.setVisibility(View.GONE);
                }
            } else {
                if (layoutFlowers != null) {
                    layoutFlowers.setVisibility(View.VISIBLE);

                    final TextViewCustom counter = (TextViewCustom) layoutFlowers.findViewById(R.id.txtFlowers);
                    if (counter != null) {
                        long animationTime = 0;
                        // When the collect effect runs, the count update waits 1000 ms, the length
                        // of the star flight, so the number changes as the star lands.
                        if (animateCollect) {
                            ImageView img = (ImageView) layoutFlowers.findViewById(R.id.imgFlowers);
                            if (img != null) {
                                animateCollectIcon(img);
                                animationTime = 1000;
                            }
                        }

                        // Flowers and seeds counts come from PointsManager index 0 and index 1
                        // respectively, not from the local fields.
                        final PointsManager points = new PointsManager();
                        final int[] pointArray = points.getPoints(this);

                        if (animation) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The counter's current text is parsed as the start value, so
                                    // it must hold a plain integer or parseInt throws.
                                    int beginValue = Integer.parseInt(counter.getText().toString());
                                    animateCounter(counter, beginValue, pointArray[0]);
                                }
                            }, animationTime);
                        } else {
                            counter.setText(String.valueOf(pointArray[0]));
                        }
                    }
                }
            }

            if (data[1] == 0) {
                if (layoutSeeds != null) {
                    layoutSeeds.setVisibility(View.GONE);
                }
            } else {
                if (layoutSeeds != null) {
                    layoutSeeds.setVisibility(View.VISIBLE);

                    final TextViewCustom counter = (TextViewCustom) layoutSeeds.findViewById(R.id.txtSeeds);

                    if (counter != null) {
                        long animationTime = 0;
                        if (animateCollect) {
                            ImageView img = (ImageView) layoutSeeds.findViewById(R.id.imgSeeds);
                            if (img != null) {
                                animateCollectIcon(img);
                                animationTime = 1000;
                            }
                        }

                        final PointsManager points = new PointsManager();
                        final int[] pointArray = points.getPoints(this);

                        if (animation) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int beginValue = Integer.parseInt(counter.getText().toString());
                                    animateCounter(counter, beginValue, pointArray[1]);
                                }
                            }, animationTime);
                        } else {
                            counter.setText(String.valueOf(pointArray[1]));
                        }
                    }
                }
            }

            if (data[2] == 0) {
                if (layoutBees != null) {
                    layoutBees.setVisibility(View.GONE);
                }
            } else {
                if (layoutBees != null) {
                    layoutBees.setVisibility(View.VISIBLE);

                    TextViewCustom txtBees = (TextViewCustom) layoutBees.findViewById(R.id.txtBees);
                    // Updated only while the text is actually on screen, which also needs every
                    // ancestor visible, not just this panel.
                    if (txtBees != null && txtBees.isShown()) {
                        if (animation) {
                            int beginValue = Integer.parseInt(txtBees.getText().toString());
                            animateCounter(txtBees, beginValue, bees);
                        } else {
                            txtBees.setText(String.valueOf(bees));
                        }
                    }
                }
            }

            if (data[3] == 0) {
                if (layoutAllFlowers != null) {
                    layoutAllFlowers.setVisibility(View.GONE);
                }
            } else {
                if (layoutAllFlowers != null) {
                    layoutAllFlowers.setVisibility(View.VISIBLE);

                    TextViewCustom txtAllFlowers = (TextViewCustom) layoutAllFlowers.findViewById(R.id.txtAllFlowers);
                    if (txtAllFlowers != null && txtAllFlowers.isShown()) {
                        if (animation) {
                            int beginValue = Integer.parseInt(txtAllFlowers.getText().toString());
                            // The all-flowers panel shows the session flowers field, unlike the
                            // flowers panel, which reads PointsManager.
                            animateCounter(txtAllFlowers, beginValue, flowers);
                        } else {
                            txtAllFlowers.setText(String.valueOf(flowers));
                        }
                    }
                }
            }
        }
    }

    /**
     * A star, for the flowers icon, or a seed, for any other icon, starts at the bottom centre of
     * the screen and flies to the icon. The icon's screen position is reduced by the window
     * offsets because setX and setY are relative to layoutMaster. Without layoutMaster nothing is
     * shown.
     */
    private void animateCollectIcon(final ImageView img) {
        final ImageView starImage = new ImageView(this);
        starImage.setImageResource(img.getId() == R.id.imgFlowers ? R.drawable.ic_menu_in_game_star : R.drawable.ic_seed_new);

        int[] iconLocation = new int[2];
        img.getLocationOnScreen(iconLocation);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        final RelativeLayout parent = (RelativeLayout) findViewById(R.id.layoutMaster);
        if (parent != null) {
            parent.addView(starImage);

            starImage.setX(width / 2);
            starImage.setY(height);

            starImage.animate().x(iconLocation[0] - windowOffsetX).setDuration(1000).start();
            // Both calls go to the image's view property animator with a 1000 ms duration; the
            // second one sets a ky instance as the interpolator.
            starImage.animate().y(iconLocation[1] - windowOffsetY).setDuration(1000).setInterpolator(new ky()).start();

            // Animate icon after star comes to icon place
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    parent.removeView(starImage);
                    Animation bounceAnimation = AnimationUtils.loadAnimation(
                            AbstractActivity.this,
                            R.anim.alpha_in_counter);

                    SpringInterpolator interpolator = new SpringInterpolator(0.1, 10);
                    bounceAnimation.setDuration(1200);
                    bounceAnimation.setInterpolator(interpolator);
                    img.startAnimation(bounceAnimation);
                }
            }, 1000);
        }
    }

    /**
     * Reuses one AudioPlayer and replaces its listener on each call. menuVisible is true from
     * start until completion or stop, so isMenuVisible tracks this playback. The current
     * speechRate is passed on.
     */
    public final AudioPlayer startPlayback(int resourceId, boolean deleteAfter) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
        }

        audioPlayer.setListener(new AudioPlayer.PlaybackListener() {
            @Override
            public boolean onStart() {
                setMenuVisible(true);
                return false;
            }

            @Override
            public boolean onComplete() {
                setMenuVisible(false);
                return false;
            }

            @Override
            public boolean onStop() {
                setMenuVisible(false);
                return false;
            }
        });

        audioPlayer.play(resourceId, appId, deleteAfter, speechRate);

        return audioPlayer;
    }

    /**
     * The list must not be empty, since its first item is played at once. Each completion advances
     * listIndex and plays the next item with getSpeechRate(), so a rate change during the sequence
     * applies to later items. menuVisible is not touched.
     */
    public final AudioPlayer playSequence(final ArrayList<Integer> list) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
        }

        listIndex = 0;

        audioPlayer.play(list.get(0), appId, false, speechRate);
        audioPlayer.setListener(new AudioPlayer.PlaybackListener() {
            @Override
            public boolean onStart() {
                return false;
            }

            @Override
            public boolean onComplete() {
                listIndex++;

                if (listIndex < list.size()) {
                    audioPlayer.play(list.get(listIndex), appId, false, getSpeechRate());
                }

                return false;
            }

            @Override
            public boolean onStop() {
                return false;
            }
        });

        return audioPlayer;
    }

    /**
     * Calls playRaw without setting a listener, so a listener from an earlier startPlayback or
     * playSequence call stays on the shared player.
     */
    @Override
    public final AudioPlayer playSound(int resourceId) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
        }

        audioPlayer.playRaw(resourceId);
        return audioPlayer;
    }

    /**
     * Keeps the player object for reuse and clears menuVisible directly.
     */
    public final void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        menuVisible = false;
    }

    public final boolean isMenuVisible() {
        return menuVisible;
    }

    public final void setMenuVisible(boolean visible) {
        menuVisible = visible;
    }

    /**
     * Without titleView nothing changes, including lastTitle. The next showGameLayout then
     * compares against the older title.
     */
    public final void applyTitle(String title, boolean animated) {
        if (titleView != null) {
            if (animated) {
                AppUtils.animateText(titleView, title, 200);
            } else {
                titleView.setText(title);
            }

            lastTitle = title;
        }
    }

    /**
     * The three GameCallback methods are empty and final, so subclasses cannot override them here.
     */
    @Override
    public final void onCallbackMessage(final String callBackMessage) {
    }

    @Override
    public final void onCallbackStart() {
    }

    @Override
    public final void onCallbackEnd() {
    }

    public final float getSpeechRate() {
        return speechRate;
    }

    /**
     * speechSettings must already be loaded from onCreate. The new rate goes into the field, into
     * speechSettings, and into the speechRate column of userSettings. The languages_user_data copy
     * of that table is used when AppUtils.isUserDataMain is false. The update has no where clause,
     * so every row receives the rate.
     */
    public final void setSpeechRate(float rate) {
        speechRate = rate;
        speechSettings.speechRate = rate;

        Database dbSettings = DatabaseProvider.getDatabase(this);
        ContentValues cv = new ContentValues();
        cv.put("speechRate", speechSettings.speechRate);
        String tableName;
        if(AppUtils.isUserDataMain(this)){
            tableName = "userSettings";
        }else{
            tableName = "languages_user_data.userSettings";
        }

        dbSettings.update(tableName, cv, null, null);
    }

    /**
     * appId 1, 2 and 3 map to the phrases, words and videos colours, and any other id uses the
     * words colour. Every branch assigns a value from hc.c, so the initial -1 is never returned.
     */
    protected final int getAppColor(int appId) {
        int result = -1;

        switch (appId) {
            case 1: {
                result = hc.c(this, R.color.AppPhrases);
                break;
            }

            case 2: {
                result = hc.c(this, R.color.AppWords);
                break;
            }

            case 3: {
                result = hc.c(this, R.color.AppVideos);
                break;
            }

            default: {
                result = hc.c(this, R.color.AppWords);
                break;
            }
        }

        return result;
    }

    /**
     * Counts the text from begin to end over 700 ms, writing each animated integer into the
     * counter.
     */
    protected final void animateCounter(final TextViewCustom counter, int begin, int end) {
        ValueAnimator anim = new ValueAnimator();
        anim.setInterpolator(new ky());
        anim.setObjectValues(begin, end);
        anim.setDuration(700);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int txt = (int) valueAnimator.getAnimatedValue();
                counter.setText(String.valueOf(txt));
            }
        });

        anim.start();
    }

    /**
     * Does nothing while the dialog flag is set. It shows a loading dialog, queries one in-app
     * product, and then registers the query and purchase listeners on the same BillingHelper.
     */
    public final void showPurchaseDialog() {
        if (!hintsDialogShown) {
            final LoadingDialog queryHelper = new LoadingDialog();
            queryHelper.show(this);

            final PurchaseDialog dialog = new PurchaseDialog(this);

            final BillingHelper billing = new BillingHelper(this);
            List<String> procList = new ArrayList<>();
            procList.add("com.fel.all.gamepackage");

            billing.queryProducts(procList, "inapp");
            billing.setQueryListener(new BillingHelper.QueryListener() {
                @Override
                public boolean onQueryError(String errorMsg) {
                    queryHelper.dismiss();

                    AlertHelper alert = new AlertHelper();
                    alert.show(AbstractActivity.this, getResources().getString(R.string.warning), getResources().getString(R.string.errorMessage, errorMsg));

                    return false;
                }

                @Override
                public boolean onItemsLoaded(ArrayList<StoreItem> products) {
                    return false;
                }

                @Override
                public boolean onQueryInAppEnd(final List<rg> purchases) {
                    // Only a non-empty result closes the loading dialog and opens the purchase
                    // dialog for the first item.
                    if (purchases != null && !purchases.isEmpty()) {
                        queryHelper.dismiss();

                        final rg purchase = purchases.get(0);

                        if (purchase != null) {
                            // The second argument is evaluated before the flag is set to true
                            // below. Closing or buying clears the flag again.
                            dialog.show(purchase.c(), !hintsDialogShown);

                            hintsDialogShown = true;

                            dialog.setListener(new PurchaseDialog.Listener() {
                                @Override
                                public boolean onClose() {
                                    hintsDialogShown = false;
                                    return false;
                                }

                                @Override
                                public boolean onBuy() {
                                    hintsDialogShown = false;
                                    billing.purchase(purchase);

                                    return false;
                                }
                            });
                        }
                    }

                    return false;
                }


            });

            billing.setPurchaseListener(new BillingHelper.PurchaseListener() {
                @Override
                public boolean onPurchaseSuccess(rd purchase) {
                    PointsManager op = new PointsManager();
                    op.addPoints(AbstractActivity.this, 20, 20);
                    updateCounters(gameId, true, true);

                    billing.consume(purchase.b());

                    return false;
                }

                @Override
                public boolean onPurchaseError(int resultCode) {
                    AlertHelper alert = new AlertHelper();
                    String report = "Error code: " + resultCode;
                    alert.show(AbstractActivity.this, getResources().getString(R.string.warning), getResources().getString(R.string.errorMessage, String.valueOf(report)));

                    return false;
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Audio is released and the paused flag set before the superclass pause runs.
        releaseAudio();
        paused = true;

        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        releaseAudio();
        super.onDestroy();
    }

    /**
     * Releases audio when less than 300 units of AppUtils.now have passed since the saved-state
     * time. lastPauseTime is 0 on a fresh start, so the check compares against zero there.
     */
    @Override
    public void onResume() {
        if (AppUtils.now() - lastPauseTime < 300) {
            releaseAudio();
        }

        paused = false;
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // The current screen size is stored through AppUtils before the superclass handles the
        // change.
        AppUtils.setScreenSize(this, ScreenUtils.getScreenSize(this));
        super.onConfigurationChanged(config);
    }

    /**
     * Request codes of 1000 and above are offset, so 1003 produces PermissionResultEvent(3); lower
     * codes produce PermissionGrantedEvent with the code unchanged. Only the first result is
     * checked. An empty or denied result passes nothing to egc.a().c.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode >= 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                egc.a().c(new PermissionResultEvent(requestCode - 1000));
            }
        } else {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                egc.a().c(new PermissionGrantedEvent(requestCode));
            }
        }
    }

}
