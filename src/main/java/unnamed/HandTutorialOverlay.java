/*
 * Drives a timed hand-gesture tutorial over an activity's content view. startTutorial,
 * scheduleHint, showFirstHint and showSecondHint each post a task to a fresh Handler after a
 * delay. The last three also set hintGamePhase to 2, 1 and 3. showHandView adds, or reuses by tag,
 * a full-screen TouchBlockerLayout in the content root, and the HintOverlayView is added to that
 * layer only once. For that reason showHandView must run before the hint steps. hideHint cancels
 * the latest pending task, records a tutorial step when the answer is 1, and detaches the layer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class HandTutorialOverlay {
    public ViewGroup contentRoot;
    public HintOverlayView overlay;
    public View targetView;
    public Handler handler;
    public Runnable hintTask;

    /**
     * Phase passed to incrementTutorial; it starts at 2 and the hint methods set it to 1, 2 or 3.
     */
    public byte hintGamePhase = 2;

    public TouchBlockerLayout handView;

    /**
     * Pixel size of the default display, refreshed on each startTutorial call.
     */
    public int screenWidth, screenHeight;


    public HandTutorialOverlay() {

    }

    public void hideHint(int gameID, Context context, int userAnswer) {
        Logger7.getInstance().e("uhrtluhegui", "scene: " + hintGamePhase + " gameID: " + gameID + " answer: " + userAnswer);
        // With a null context the method returns before cancelling the task or removing the layer.
        if (context == null) return;
        // Only answer 1 advances the stored tutorial count for the current phase and game.
        if (userAnswer == 1)
            AppPreferences.incrementTutorial(hintGamePhase, context, gameID);
        if (handler != null && hintTask != null)
            handler.removeCallbacks(hintTask);

        // With both fields cleared, later hideHint calls skip removeCallbacks until a new task is
        // posted.
        handler = null;
        hintTask = null;

        // View-removal exceptions are swallowed so that the target's animation below is still
        // cancelled.
        try {
            if (handView != null) {
                handView.setOnTouchListener(null);
                handView.removeAllViews();
            }
            // After removal the handView field still refers to the detached layer; showHandView
            // searches by tag again and builds a new layer when the search finds none.
            if (contentRoot != null && handView != null)
                contentRoot.removeView(handView);
        } catch (Exception ignored) {
        }

        if (targetView != null && targetView.getAnimation() != null) {
            targetView.getAnimation().cancel();
        }
    }

    public void startTutorial(final Activity activity, final HintInfo hint, long delay) {
        if (activity == null)
            return;

        Window window = activity.getWindow();
        if (window == null)
            return;
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // showHandView returns early until this lookup has stored the activity's content
        // container.
        contentRoot = decorView.findViewById(android.R.id.content);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Read only for the log line below.
        boolean observerAlive = decorView.getViewTreeObserver().isAlive();

        Logger7.getInstance().e("vrevrerv", "currentGameID: " + hint.gameId + " " + screenWidth + " " + screenHeight + " " + observerAlive);

        // Each scheduling call replaces handler and hintTask without cancelling an earlier post.
        // hideHint removes only the latest one.
        handler = new Handler();
        hintTask = new HintStepTask(this, hint, activity, (byte) 0);
        handler.postDelayed(hintTask, delay);

    }

    public void scheduleHint(final Activity activity, int currentGameID, final HintInfo hint, long delay, final boolean highlightTarget) {
        hintGamePhase = 2;
        handler = new Handler();
        hintTask = new HintScheduleTask(this, activity, hint, highlightTarget, currentGameID);
        handler.postDelayed(hintTask, delay);
    }

    public void showHandView(Activity activity, final HintInfo hint) {
        if (activity == null || contentRoot == null)
            return;

        // Reusing a layer found by tag means repeated calls add at most one tagged layer to the
        // content root.
        handView = contentRoot.findViewWithTag("hand_view_tag");
        if (handView == null) {
            handView = new TouchBlockerLayout(activity);
            // Forced left-to-right so child placement does not mirror in right-to-left locales.
            handView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            handView.setTag("hand_view_tag");
            contentRoot.addView(handView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // A touch listener is attached only when the hint's gameId is -1.
        if (hint.gameId == -1) {
            handView.setOnTouchListener(new HandTouchListener(this, activity));
        }

    }

    public void showFirstHint(Activity activity, final HintInfo hint, long delay) {
        hintGamePhase = 1;
        // The overlay is created once per instance; if handView is null at that moment it is never
        // added, because later calls see a non-null overlay.
        if (this.overlay == null) {
            overlay = new HintOverlayView(activity);
            if (handView != null)
                handView.addView(overlay);
        }
        handler = new Handler();

        // Step byte 1 here; startTutorial passes 0 and showSecondHint passes 2.
        hintTask = new HintStepTask(this, hint, activity, (byte) 1);
        handler.postDelayed(hintTask, delay);
    }

    public void showSecondHint(Activity activity, final HintInfo hint, long delay) {
        hintGamePhase = 3;
        if (this.overlay == null) {
            overlay = new HintOverlayView(activity);
            if (handView != null)
                handView.addView(overlay);
        }
        handler = new Handler();

        hintTask = new HintStepTask(this, hint, activity, (byte) 2);
        handler.postDelayed(hintTask, delay);
    }
}
