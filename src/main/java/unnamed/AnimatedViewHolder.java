package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Shows the tutorial overlay and its dialogs on top of an activity's content view.
 *
 * <p>For step 4 the constructor collects the codes of the tips to show (5–11, closed by 13).
 * A tip is taken when it was not seen before, when showing is forced, or when replaying
 * its step.
 */
public class AnimatedViewHolder {

    // ─── Constructor state ───────────────────────────────────────────

    /** Parent activity providing window, context, and color resources */
    public final BaseActivity activity;

    /** Data source for the step 4 tips. */
    public final MultiTypeHolder4 stepInfo;

    /** Base for the tag of the view checked for tip 9 ({@code tagOffset + 600}). */
    public final int tagOffset;

    /** Whether the tutorial is replayed. */
    public final boolean replay;

    /** Display duration in ms; 4500 in replay mode. */
    public short duration = 1500;

    /** Delay in ms before the delayed task runs. */
    public final short delay;

    public final int mode;

    /** Tutorial step identifier (3 and 4 are handled here). */
    public final byte step;

    public AnimatedViewHolder2 callback;

    public TutorialDialogHelper helper;

    public AnimatedViewHolder self;

    // ─── Layout and window metrics ───────────────────────────────────

    /** Activity's decor view. */
    public ViewGroup decorView;

    /** Android content view ({@code android.R.id.content}) — parent for overlays. */
    public ViewGroup contentView;

    public int screenWidth;
    public int screenHeight;

    // ─── Icon ────────────────────────────────────────────────────────

    public ImageView iconView;

    /** Intrinsic width of the overlay icon drawable (pixels). */
    public int iconWidth;

    public int offsetX;
    public int offsetY;

    // ─── Overlay views ───────────────────────────────────────────────

    /** Fullscreen container view (tag {@code 10001}) that blocks touch input. */
    public TouchBlockerLayout overlay;

    /** Layer inside the overlay (tag {@code 10002}). */
    public AnimationTarget dimLayer;

    /** Container for the tutorial dialog overlay. */
    public RelativeLayout tutorialLayer;

    // ─── Tutorial state ──────────────────────────────────────────────

    public boolean visible = false;
    public int stepIndex = -1;

    public final int[] pendingCellBounds = new int[7];

    public Handler handler;
    public Runnable hideRunnable;
    public int lastIndex = -1;
    public int selectedIndex = -1;
    public int pendingIndex = -1;

    /** The handler whose target (a HighlightController) continues the tutorial once a step's pointer has arrived. */
    public ActionHandler highlightHandler;

    /** The tutorial pager's listener: auto-advances to the next page after the last step (TaskRunnable6 kind 26). */
    public PageListener pageListener;

    // ═════════════════════════════════════════════════════════════════
    // Lifecycle
    // ═════════════════════════════════════════════════════════════════

    /**
     * Constructs the holder and immediately sets up the tutorial UI.
     *
     * <p>Nothing is set up when the activity, its window or its content view is missing.
     * Otherwise the overlay container (tag 10001), its layer (tag 10002) and, when needed,
     * the tutorial dialog (button tag 10003) or the "don't show again" dialog
     * (button tag 10005) are added.
     *
     * @param activity   the parent activity
     * @param stepInfo   data source for the step 4 tips
     * @param step       step ID
     * @param tagOffset  base of the tag checked for tip 9
     * @param forceShow  shows the overlay regardless of what was seen before
     * @param replay     replay mode
     * @param delay      delay before the delayed task runs (ms)
     * @param replayStep the tip that is replayed
     * @param mode       mode value kept by the holder
     */
    public AnimatedViewHolder(BaseActivity activity, MultiTypeHolder4 stepInfo, int step, int tagOffset, boolean forceShow, boolean replay, long delay, int replayStep, int mode) {
        this.stepInfo = stepInfo;
        this.step = (byte) step;
        this.tagOffset = tagOffset;
        this.replay = replay;
        this.delay = (short) delay;
        this.mode = mode;
        boolean pref3 = AppPreferences.isTutorialScene(activity, 2);
        this.activity = activity;
        if (activity != null) {
            this.self = this;
            Window window = activity.getWindow();
            if (window != null) {
                this.decorView = (ViewGroup) window.getDecorView();
                this.contentView = decorView.findViewById(android.R.id.content);
                if (this.contentView != null) {
                    if (replay) {
                        this.duration = 4500;
                    }

                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(this, (byte) 8));


                    // Each tip is taken when not seen before, when forced, or when replaying its step
                    ArrayList<Integer> modeCodes = new ArrayList<>();
                    if (step == 4) {
                        if ((pref3 || forceShow || replay) && stepInfo != null) {
                            ArrayList<PhonemePart> visibilityFlags = (ArrayList<PhonemePart>) stepInfo.tertiary;
                            int[] stressRange = stepInfo.getStressedRange();
                            int[] markerRange = (int[]) stepInfo.secondary;
                            AppPreferences.isTutorialScene(this.activity, 9);
                            if (!replay && !AppPreferences.isTutorialScene(this.activity, 5)
                                    || forceShow || replay && replayStep == 1) {
                                modeCodes.add(5);
                                int stressStart = stressRange[0];
                                int stressEnd = stressRange[1];
                            }
                            // Only when the marker range is wider than the stressed range
                            if (markerRange[1] - markerRange[0] - (stressRange[1] - stressRange[0]) > 0
                                    && (!replay && !AppPreferences.isTutorialScene(this.activity, 6)
                                    || forceShow || replay && replayStep == 1)) {
                                modeCodes.add(6);
                            }
                            if (stepInfo.hasBegin()
                                    && (!replay && !AppPreferences.isTutorialScene(this.activity, 7)
                                    || forceShow || replay && replayStep == 2)) {
                                modeCodes.add(7);
                                stepInfo.hasBegin();
                            }
                            if (stepInfo.hasEnd()
                                    && (!replay && !AppPreferences.isTutorialScene(this.activity, 8)
                                    || forceShow || replay && replayStep == 3)) {
                                modeCodes.add(8);
                                stepInfo.hasEnd();
                            }
                            if (contentView.findViewWithTag(tagOffset + 600) != null
                                    && (!replay && !AppPreferences.isTutorialScene(this.activity, 9)
                                    || forceShow || replay && replayStep == 4)) {
                                modeCodes.add(9);
                            }
                            // Tip 10 needs a flag with code 11
                            if (!visibilityFlags.isEmpty()) {
                                for (PhonemePart flag : visibilityFlags) {
                                    if (flag.flags[1] == 11) {
                                        if (!replay && !AppPreferences.isTutorialScene(this.activity, 10)
                                                || forceShow || replay && replayStep == 5) {
                                            modeCodes.add(10);
                                            break;
                                        }
                                        break;
                                    }
                                }
                            }
                            // Tip 11 needs a flag with code 12
                            if (!visibilityFlags.isEmpty()) {
                                for (PhonemePart flag : visibilityFlags) {
                                    if (flag.flags[1] == 12) {
                                        if (!replay && !AppPreferences.isTutorialScene(this.activity, 11)
                                                || forceShow || replay && replayStep == 6) {
                                            modeCodes.add(11);
                                            break;
                                        }
                                        break;
                                    }
                                }
                            }
                            // Closing entry after the collected tips
                            if (modeCodes.size() > 0) {
                                modeCodes.add(13);
                            }
                        }
                        if (modeCodes.isEmpty()) {
                            modeCodes = null;
                        }
                    } else {
                        modeCodes = null;
                    }
                    boolean simpleDialogFlag = step == 3 && !replay && !AppPreferences.isTutorialScene(activity, 3) && pref3;

                    if (forceShow || simpleDialogFlag || step == 4 && modeCodes != null || replay) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        this.visible = true;
                        this.screenWidth = metrics.widthPixels;
                        this.screenHeight = metrics.heightPixels;
                        Drawable iconDrawable = activity.getDrawable(2131232289);
                        if (iconDrawable != null) {
                            this.iconWidth = iconDrawable.getIntrinsicWidth();
                        }
                        this.overlay = (TouchBlockerLayout) this.contentView.findViewWithTag(10001);

                        if (this.overlay == null) {
                            this.overlay = new TouchBlockerLayout(activity);
                            this.overlay.setTag(10001);
                            this.contentView.addView(this.overlay, -1, -1);
                        }
                        this.overlay.setOnClickListener(new ClickDispatcher(this, (byte) 17));
                        this.dimLayer = (AnimationTarget) this.overlay.findViewWithTag(10002);
                        if (this.dimLayer == null) {
                            this.dimLayer = new AnimationTarget(activity);
                            this.dimLayer.overlayColor = -436188503;
                            this.dimLayer.regions = new ArrayList<>();
                            this.dimLayer.setDrawingCacheEnabled(true);
                            this.dimLayer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            this.dimLayer.setTag(10002);
                            this.overlay.addView(this.dimLayer, -1, -1);
                        }
                        this.dimLayer.setBackgroundOverlayColor(activity.getColor(R.color.transparent));

                        // The dialog layer is added when the dialog for the current mode is not present yet
                        LinearLayout tutorialDialog = this.contentView.findViewWithTag(10003);
                        LinearLayout dontShowDialog = this.contentView.findViewWithTag(10005);
                        if (replay ? tutorialDialog == null : dontShowDialog == null) {
                            this.tutorialLayer = new RelativeLayout(activity);
                            this.contentView.addView(this.tutorialLayer, -1, -1);
                            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            if (layoutInflater != null) {
                                if (replay && tutorialDialog == null) {
                                    RelativeLayout dialogView = (RelativeLayout) layoutInflater.inflate(R.layout.alphabet_dialog_tutorial, this.tutorialLayer, true);
                                    dialogView.invalidate();
                                    LinearLayout topicContainer = dialogView.findViewById(R.id.topicContainer);
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topicContainer.getLayoutParams();
                                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    topicContainer.setLayoutParams(params);
                                    LinearLayout dialogButton = dialogView.findViewById(R.id.dialog_button);
                                    dialogButton.setTag(10003);
                                    ((TextView) dialogView.findViewById(R.id.titleDialog)).setText(activity.getResources().getString(R.string.tutorial_message));
                                    new PressFeedbackListener(dialogButton, true).setReleaseHandler(new ExitOrResetHandler(activity));
                                }
                                if (!forceShow && pref3 && !replay && dontShowDialog == null) {
                                    RelativeLayout dialogView = (RelativeLayout) layoutInflater.inflate(R.layout.alphabet_dialog_tutorial, this.tutorialLayer, true);
                                    dialogView.invalidate();
                                    LinearLayout topicContainer = dialogView.findViewById(R.id.topicContainer);
                                    if (topicContainer != null) {
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topicContainer.getLayoutParams();
                                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                        topicContainer.setLayoutParams(params);
                                        int[] attrs = new int[]{android.R.attr.actionBarSize};
                                        TypedArray array = activity.obtainStyledAttributes(R.style.AppTheme, attrs);
                                        float actionBarSize = array.getDimensionPixelSize(0, 0);
                                        array.recycle();
                                        topicContainer.setY(-actionBarSize);
                                        new Handler().postDelayed(new TaskRunnable6(topicContainer, (byte) 28), 500L);
                                    }
                                    LinearLayout dialogButton = dialogView.findViewById(R.id.dialog_button);
                                    dialogButton.setTag(10005);
                                    ((TextView) dialogView.findViewById(R.id.titleDialog)).setText(activity.getResources().getString(R.string.tutorial_don_t_show_again));
                                    new PressFeedbackListener(dialogButton, true).setReleaseHandler(new TaskHolder(this, activity, (byte) 26));
                                }
                            }
                        }

                        // Runs on the overlay's next UI pass
                        overlay.post(new ActionTask2(this, (byte) 5));

                        // Runs after the start delay with the collected tip codes
                        new Handler().postDelayed(new TutorialStartRunnable(this, activity, modeCodes, (byte) 7), this.delay);
                    }
                }
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════
    // Insets
    // ═════════════════════════════════════════════════════════════════

    /**
     * Returns the top of the visible display frame.
     *
     * @param decorView the activity window decor view
     * @return the top inset in pixels, or {@code 0} if zero or negative
     */
    public static int getTopInset(ViewGroup decorView) {
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        if (top > 0) {
            return top;
        }
        return 0;
    }

    /**
     * Reads the left of the visible display frame.
     *
     * @return the left inset in pixels: returns {@code 0} if zero or negative
     */
    public final int getLeftInset() {
        Rect bounds = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(bounds);
        int leftInset = bounds.left;
        if (leftInset > 0) {
            return leftInset;
        }
        return 0;
    }

    // ═════════════════════════════════════════════════════════════════
    // Dismissal
    // ═════════════════════════════════════════════════════════════════
    /**
     * Closes the tutorial overlay.
     *
     * <p>Pending callbacks are cancelled. When the dialog layer holds a topic container,
     * it slides up over 500ms and a delayed task follows; otherwise the dialog layer is
     * removed right away. The overlay views are removed immediately.
     */
    public final void dismiss() {
        this.visible = false;
        if (this.handler != null && this.hideRunnable != null) {
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler = null;
            this.hideRunnable = null;
        }
        if (this.contentView != null && this.tutorialLayer != null) {
            View topicContainer = this.tutorialLayer.findViewById(R.id.topicContainer);
            if (topicContainer != null) {

                int[] attrs = new int[]{android.R.attr.actionBarSize};
                TypedArray array = activity.obtainStyledAttributes(R.style.AppTheme, attrs);
                float actionBarSize = array.getDimensionPixelSize(0, 0);
                array.recycle();
                topicContainer.animate().translationY(-actionBarSize).setDuration(500).start();
                new Handler().postDelayed(new TaskRunnable6(this, (byte) 27), 500L);
            } else {
                this.contentView.removeView(this.tutorialLayer);
            }
        }
        if (this.contentView != null && this.overlay != null) {
            this.overlay.removeAllViews();
            this.contentView.removeView(this.overlay);
        }
    }

}
