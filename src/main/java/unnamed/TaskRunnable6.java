/*
 * A single Runnable type that runs one of many small deferred tasks, chosen by its action byte,
 * against a target object it casts to the type that task expects. Cases 0 to 28 each handle one
 * action, and any other value falls to default. Some tasks chain through another TaskRunnable6:
 * action 4 posts action 3 wrapping itself, and action 20 posts action 19 the same way. The wrapped
 * case then reaches its real object through target.target. The tutorial tasks (19 to 26 and
 * default) share an AnimatedViewHolder's visible flag, highlightHandler, handler and hideRunnable.
 * A target of the wrong type for its action throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class TaskRunnable6 implements java.lang.Runnable {
    /**
     * Selects the task in run. Values outside 0 to 28 take the default branch.
     */
    public final byte action;
    /**
     * Its type depends on action. For actions 3 and 19 it is another TaskRunnable6.
     */
    public final Object target;
    
    public TaskRunnable6(Object object, byte action) {
        this.action = action;
        this.target = object;
    }
    
    @Override
    public final void run() {
        // The action code picks which deferred task runs against the target.
        switch(this.action) {
            case 0: {
                ((RefreshTask) this.target).refresh();
                return;
            }
            case 1: {
                // Fades out only when the state is 1 or 2; any other state leaves everything
                // untouched. State 1 cancels the running animation first, and state 2 reuses the
                // animator as it is.
                FadeController fadeController = (FadeController) this.target;
                android.animation.ValueAnimator valueAnimator = fadeController.animator;
                byte state = fadeController.state;
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else valueAnimator.cancel();
                fadeController.state = 3;
                float[] values = new float[2];
                // The fade starts from the current animated value, which must be a Float, so there
                // is no jump. For example, at 0.6 it runs from 0.6 to 0 over 500 ms, with the
                // state set to 3.
                values[0] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                values[1] = 0.0F;
                valueAnimator.setFloatValues(values);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 2: {
                FavoriteGroupFragment groupOpenTask = (FavoriteGroupFragment) this.target;
                groupOpenTask.openGroupFragment((BaseActivity2) groupOpenTask.context, groupOpenTask.currentFragment);
                return;
            }
            case 3: {
                // The target is the action-4 runnable, whose own target is the load task.
                TopicsLoadTask loadTask = (TopicsLoadTask) ((TaskRunnable6) this.target).target;
                TopicsPage page = loadTask.page;
                View view = page.rootView;
                // The list is built only if the page has a root view. updateState(1) runs either
                // way.
                if (view != null) {
                    RecyclerView recyclerView = view.findViewById(R.id.topicsRecycler);
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    VocabularyGroupFragment fragment = page.fragment;
                    TopicsAdapter topicsAdapter = new TopicsAdapter(page.context, fragment.groupData, fragment.topics, page, fragment);
                    page.adapter = topicsAdapter;
                    recyclerView.setAdapter(topicsAdapter);
                    ItemDragHelper itemDragHelper = new ItemDragHelper((new TopicsTouchCallback(page.adapter)));
                    page.touchHelper = itemDragHelper;
                    itemDragHelper.attach(recyclerView);
                    TopicsAdapter pageAdapter = page.adapter;
                    MultiActionHandler2 actionHandler = new MultiActionHandler2(page, (byte) 8);
                    ClickCallback clickCallback = pageAdapter.clickCallback;
                    // Reuses the adapter's existing click callback or creates one. In both cases
                    // its delegate becomes the new handler for this page.
                    if (clickCallback == null) {
                        clickCallback = new ClickCallback((byte) 7);
                        pageAdapter.clickCallback = clickCallback;
                    }
                    clickCallback.delegate = actionHandler;
                }
                loadTask.page.updateState(1);
                return;
            }
            case 4: {
                // Keeps the loading state visible for at least 700 ms.
                long elapsed = AppUtils.currentTime() - ((TopicsLoadTask) this.target).startTime;
                Handler handler = new Handler();
                // Wraps this runnable so that action 3 can reach the TopicsLoadTask through
                // target.target. The no-argument Handler needs a Looper on the calling thread.
                TaskRunnable6 task = new TaskRunnable6(this, (byte)3);
                // For example, 250 ms elapsed gives a delay of 450 ms, while 900 ms elapsed gives
                // no delay.
                handler.postDelayed((java.lang.Runnable)task, (elapsed < 700L) ? 700L - elapsed : 0L);
                return;
            }
            case 5: {
                ((TopicsPage) this.target).reload();
                return;
            }
            case 6: {
                ActivationTask activationTask = (ActivationTask) this.target;
                activationTask.host.setActive(true);
                return;
            }
            case 7: {
                View view2 = (View) this.target;
                CourseProgressUtil.animateFlip((ViewSwitcher) view2, 1, 350L);
                return;
            }
            case 8: {
                ((PendingUpdate) this.target).apply();
                return;
            }
            case 9: {
                FindMistakePhrasesFragment findMistakePhrasesFragment = (FindMistakePhrasesFragment) ((ListenerWrapper2) this.target).owner;
                // Clicks the correct options only when the fragment still has an activity that is
                // not finishing.
                if (!(findMistakePhrasesFragment.getActivity() == null || findMistakePhrasesFragment.getActivity().isFinishing())) {
                    findMistakePhrasesFragment.clickCorrectOptions();
                }
                return;
            }
            case 10: {
                // The find-pairs game's back action (its one caller): as its back button does.
                ((FindPairsFragment) this.target).finishIfComplete();
                return;
            }
            case 11: {
                EndGameAnimationArgs animationArgs = (EndGameAnimationArgs) this.target;
                ((EndGameFragment) animationArgs.fragment).animateEndGameViews(animationArgs.title, animationArgs.score, animationArgs.bonus, animationArgs.footer);
                return;
            }
            case 12: {
                EndGameFragment endGameFragment = (EndGameFragment) this.target;
                // Replaces the fragment only while it is attached to an activity.
                if (endGameFragment.getActivity() != null) {
                    AppUtils.replaceFragmentSafely(endGameFragment.getActivity(), endGameFragment);
                }
                return;
            }
            case 13: {
                ImageTarget imageTarget = (ImageTarget) this.target;
                ChallengeState challengeState = imageTarget.challenge;
                CacheSource cacheSource = challengeState.cache;
                ScreenHost screenHost = imageTarget.host;
                Activity activity = imageTarget.activity;
                // Shows nothing new if a screen is already active and its view is shown.
                if ((cacheSource.activeScreen == null) ? false : cacheSource.activeScreen.getView().isShown()) {
                    Logging.logd("Fiam already active. Cannot show new Fiam.");
                } else {
                    // A window is added only for an activity that is neither finishing nor
                    // destroyed.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        WindowConfig windowConfig = screenHost.getConfig();
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(windowConfig.width.intValue(), windowConfig.height.intValue(), 1003, windowConfig.flags.intValue(), -3);
                        Rect frame = CacheSource.getWindowFrame(activity);
                        // When all of the gravity bits 0x30 are set, the window is moved down to
                        // the frame's top. For example, gravity 0x31 masks to 0x30 and is offset,
                        // while 0x50 masks to 0x10 and is not.
                        if ((0x30 & windowConfig.gravity.intValue()) == 48) {
                            layoutParams.y = frame.top;
                        }
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = windowConfig.gravity;
                        layoutParams.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(screenHost.getView(), layoutParams);
                        CacheSource.getWindowFrame(activity);
                        Logging.trace();
                        Logging.trace();
                        if (screenHost instanceof TouchableScreen) {
                            TouchableScreen touchableScreen = (TouchableScreen) screenHost;
                            ActionHandler actionHandler = new ActionHandler(screenHost, (byte) 8);
                            SwipeDismissListener onTouchListener;
                            // A width of -1 gets a swipe-dismiss listener. Any other width gets a
                            // listener that moves the window through the window manager and these
                            // layout params.
                            if (windowConfig.width.intValue() == -1) {
                                onTouchListener = new SwipeDismissListener(touchableScreen.rootView, actionHandler);
                            } else {
                                WindowDragListener windowDragListener = new WindowDragListener(touchableScreen.rootView,
                                        actionHandler, layoutParams, windowManager, screenHost);
                                onTouchListener = windowDragListener;
                            }
                            touchableScreen.rootView.setOnTouchListener(onTouchListener);
                        }
                        // Recorded only after a successful add, so the check above sees this
                        // screen the next time this runs.
                        cacheSource.activeScreen = screenHost;
                    } else Logging.logd("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                }
                // Checked after both branches above, using the host's config.
                if (screenHost.getConfig().animate) {
                    Application application = imageTarget.activity.getApplication();
                    View view2 = screenHost.getView();
                    view2.setAlpha(0.0F);
                    view2.measure(-2, -2);
                    // The start position is one measured height above the view. A height of 120
                    // gives translationY -120, reached in 1 ms while the view is still
                    // transparent, and the listener then receives the animation's events.
                    Point point = new Point(0, view2.getMeasuredHeight() * -1);
                    ViewPropertyAnimator viewPropertyAnimator = view2.animate();
                    int k = (int)point.x;
                    viewPropertyAnimator = viewPropertyAnimator.translationX(k);
                    int l = (int)point.y;
                    viewPropertyAnimator = viewPropertyAnimator.translationY(l);
                    viewPropertyAnimator = viewPropertyAnimator.setDuration(1L);
                    android.animation.Animator.AnimatorListener animatorListener = (
                            new FadeInListener(view2, application, (byte) 0));
                    viewPropertyAnimator.setListener(animatorListener);
                }
                return;
            }
            case 14: {
                ((ScrollableMenuView) ((MultiActionHandler2) this.target).target).busy = false;
                return;
            }
            case 15: {
                ShieldFoundFragment shieldFoundFragment = (ShieldFoundFragment) this.target;
                shieldFoundFragment.continueFlow();
                return;
            }
            case 16: {
                PendingQueue pendingQueue = (PendingQueue) this.target;
                // Flushes only when there are queued items.
                if (!pendingQueue.items.isEmpty()) {
                    pendingQueue.flush();
                }
                return;
            }
            case 17: {
                BaseFragmentPagerAdapter baseFragmentPagerAdapter = (BaseFragmentPagerAdapter) this.target;
                // The pending flag is cleared before update() runs.
                baseFragmentPagerAdapter.updatePending = false;
                baseFragmentPagerAdapter.update();
                return;
            }
            case 18: {
                ((AnimatedBitmapDrawable) this.target).invalidateSelf();
                return;
            }
            case 19: {
                // The target is the action-20 runnable, which wraps the RevealAnimator. It
                // highlights the hint only while the tutorial is visible and both the handler and
                // its target are non-null.
                RevealAnimator revealAnimator = (RevealAnimator) ((TaskRunnable6) this.target).target;
                if (revealAnimator.tutorial.visible) {
                    ActionHandler actionHandler = revealAnimator.tutorial.highlightHandler;
                    if (actionHandler != null) {
                        HighlightController highlightController = (HighlightController) actionHandler.target;
                        if (highlightController != null) {
                            highlightController.highlight(revealAnimator.hintIndex);
                        }
                    }
                }
                return;
            }
            case 20: {
                RevealAnimator revealAnimator = (RevealAnimator) this.target;
                // The local names do not match the fields: width comes from fontPadding, y from
                // marginBottom, x from marginTop and height from textSize.
                int width = revealAnimator.fontPadding;
                int y = revealAnimator.marginBottom;
                int x = revealAnimator.marginTop;
                int height = revealAnimator.textSize;
                if (revealAnimator.tutorial.visible) {
                    // Moves the pointer from the icon's current position to (x − offsetX, y +
                    // height/2). For example, marginBottom 400 and textSize 60 give a target y of
                    // 430.
                    Animation pointerAnimation = new CollapseRotateAnimation(
                            revealAnimator.tutorial, revealAnimator.tutorial.iconView.getX(), x - revealAnimator.tutorial.offsetX, revealAnimator.tutorial.iconView.getY(), y + height / 2, 88.0F);
                    pointerAnimation.setDuration(1000L);
                    pointerAnimation.setInterpolator(new TutorialInterpolator((byte)1));
                    revealAnimator.tutorial.iconView.startAnimation(pointerAnimation);
                    // Stores x, y, width and height, followed by the fixed values 2 and 1.
                    revealAnimator.tutorial.pendingCellBounds[0] = x;
                    revealAnimator.tutorial.pendingCellBounds[1] = y;
                    revealAnimator.tutorial.pendingCellBounds[2] = width;
                    revealAnimator.tutorial.pendingCellBounds[3] = height;
                    revealAnimator.tutorial.pendingCellBounds[4] = 2;
                    revealAnimator.tutorial.pendingCellBounds[5] = 1;
                    // The reveal radius is the larger half-dimension. A width of 200 and a height
                    // of 60 give a radius of 100.
                    Animation animation = new CircularRevealAnimation(revealAnimator.tutorial, revealAnimator.tutorial.dimLayer, revealAnimator.marginTop, revealAnimator.marginBottom, Math.max(width / 2, height / 2), 0, 2);
                    animation.setDuration(700L);
                    revealAnimator.tutorial.overlay.startAnimation(animation);
                    // Scene 5 is saved as seen only when this is not a replay.
                    if (!revealAnimator.tutorial.replay) {
                        AppPreferences.setTutorialScene(revealAnimator.tutorial.activity, 5, true);
                    }
                    AnimatedViewHolder holder = revealAnimator.tutorial;
                    // Schedules action 19 around this runnable 1000 ms plus the holder's delay
                    // later, and keeps it as hideRunnable. The holder's handler is used here
                    // without a null check.
                    TaskRunnable6 task = new TaskRunnable6(this, (byte) 19);
                    holder.hideRunnable = task;
                    holder.handler.postDelayed(task, 1000L + holder.delay);
                }
                return;
            }
            case 21: {
                // Same highlight pattern as action 19: it acts only while the holder is visible
                // and both the handler and its target exist.
                PointerStep pointerStep = (PointerStep) ((StepCallback) this.target).step;
                AnimatedViewHolder holder = (AnimatedViewHolder) pointerStep.holder;
                if (holder.visible) {
                    ActionHandler actionHandler = holder.highlightHandler;
                    if (actionHandler != null) {
                        HighlightController highlightController = (HighlightController) actionHandler.target;
                        if (highlightController != null) {
                            highlightController.highlight(pointerStep.item);
                        }
                    }
                }
                return;
            }
            case 22: {
                // The controller is reached through the callback holder's owner, then the usual
                // visible and null-checked highlight follows.
                SlidingMenuController slidingMenuController = (SlidingMenuController) ((CallbackHolder) this.target).owner;
                AnimatedViewHolder holder = slidingMenuController.holder;
                if (holder.visible) {
                    ActionHandler actionHandler = holder.highlightHandler;
                    if (actionHandler != null) {
                        HighlightController highlightController = (HighlightController) actionHandler.target;
                        if (highlightController != null) {
                            highlightController.highlight(slidingMenuController.item);
                        }
                    }
                }
                return;
            }
            case 23: {
                ImageView imageView = (ImageView) this.target;
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                alphaAnimation.setDuration(700L);
                // fillAfter keeps the image at alpha 0 after the 700 ms fade ends.
                alphaAnimation.setFillAfter(true);
                imageView.startAnimation((Animation)alphaAnimation);
                return;
            }
            case 24: {
                // Highlights this step's item under the same visibility and null checks as the
                // other tutorial steps.
                HighlightStep highlightStep = (HighlightStep) this.target;
                AnimatedViewHolder holder = highlightStep.holder;
                if (holder.visible) {
                    ActionHandler actionHandler = holder.highlightHandler;
                    if (actionHandler != null) {
                        HighlightController highlightController = (HighlightController) actionHandler.target;
                        if (highlightController != null) {
                            highlightController.highlight(highlightStep.item);
                        }
                    }
                }
                return;
            }
            case 25: {
                // The step is reached through the callback's step field, then the same guarded
                // highlight runs.
                OverlayStep overlayStep = (OverlayStep) ((StepCallback) this.target).step;
                AnimatedViewHolder holder = overlayStep.holder;
                if (holder.visible) {
                    ActionHandler actionHandler = holder.highlightHandler;
                    if (actionHandler != null) {
                        HighlightController highlightController = (HighlightController) actionHandler.target;
                        if (highlightController != null) {
                            highlightController.highlight(overlayStep.item);
                        }
                    }
                }
                return;
            }
            case 26: {
                TutorialStepTask stepTask = (TutorialStepTask) this.target;
                AnimatedViewHolder holder = (AnimatedViewHolder) stepTask.holder;
                // When the holder is not visible, it is dismissed and nothing else runs.
                if (holder.visible) {
                    if (stepTask.complete) {
                        // With lastIndex 4, step indices 0 to 4 only clear the dim overlay, while
                        // 5 or more end the tutorial with the info dialog.
                        if (stepTask.stepIndex < holder.lastIndex + 1) {
                            holder.dimLayer.setBackgroundOverlayColor(holder.activity.getColor(R.color.transparent));
                            AnimationTarget overlay = holder.dimLayer;
                            overlay.highlights.clear();
                            // The highlights are cleared and the overlay is redrawn with the
                            // transparent color.
                            overlay.postInvalidate();
                        } else {
                            AppPreferences.setTutorialScene(holder.activity, 13, true);
                            DialogBuilder dialogBuilder = new InfoDialogBuilder();
                            HostActivity activity = holder.activity;
                            // The dialog is built and shown only if the activity is not finishing.
                            // Scene 13 has already been saved above either way.
                            if (!activity.isFinishing()) {
                                dialogBuilder.build(R.layout.dialog_info_layout, activity, 0);
                                AppPreferences.setTutorialScene(activity, 13, true);
                                View okButton = (LinearLayout) dialogBuilder.dialog.findViewById(R.id.ok_btn);
                                ((TextViewCustom) dialogBuilder.dialog.findViewById(R.id.okBtn_txt))
                                        .setText(activity.getResources().getString(R.string.dialog_button_ok_text));
                                TextView messageView = (TextViewCustom) dialogBuilder.dialog.findViewById(R.id.message_txt);
                                ((TextViewCustom) dialogBuilder.dialog.findViewById(R.id.title_txt))
                                        .setText(activity.getResources().getString(R.string.tutorial_end_title_dialog));
                                messageView.setText(activity.getResources().getString(R.string.tutorial_end_message_dialog));
                                dialogBuilder.dialog.setOnCancelListener(new DialogCancelHandler(activity, (byte) 1));
                                okButton.setOnClickListener(new DialogClickHandler(dialogBuilder, activity, (byte) 5));
                                dialogBuilder.show();
                            }
                        }
                    } else {
                        // For an incomplete step, the icon fades out over 500 ms, and the end of
                        // the animation is handled by an AnimationEndHandler bound to this
                        // runnable.
                        Animation animation = new AlphaAnimation(1.0F, 0.0F);
                        animation.setDuration(500L);
                        holder.iconView.startAnimation(animation);
                        animation.setAnimationListener(new AnimationEndHandler(this, (byte) 2));
                    }
                    PageListener pageListener = holder.pageListener;
                    if (pageListener != null) {
                        PageCallback pageCallback = (PageCallback) pageListener.target;
                        if (pageCallback != null) {
                            TutorialPagerFragment pagerFragment = (TutorialPagerFragment) pageCallback.fragment;
                            // Advances one page when auto-advance is on and not paused. On page 2
                            // of 4, next is 3, which is less than 4, so it moves. On page 3, next
                            // is 4, so it stays.
                            if (pagerFragment.autoAdvance && !pagerFragment.isPaused) {
                                ViewPager2 pager = pagerFragment.pager;
                                if (pager != null && pager.getAdapter() != null) {
                                    int next = pagerFragment.pager.getCurrentItem() + 1;
                                    pagerFragment.pagerAdapter.pages.size();
                                    if (next < pagerFragment.pagerAdapter.pages.size()) {
                                        pagerFragment.pager.setCurrentItem(next, true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    holder.dismiss();
                }
                return;
            }
            case 27: {
                AnimatedViewHolder holder = (AnimatedViewHolder) this.target;
                // Removes the tutorial layer from the content view.
                holder.contentView.removeView(holder.tutorialLayer);
                return;
            }
            case 28: {
                ((LinearLayout) this.target).animate().translationY(0.0F).setDuration(500L).start();
                return;
            }
            default: {
                // The target is a StepCallback wrapping a step task. While the holder is visible,
                // this posts a fresh copy of that task with no delay and stores it as
                // hideRunnable. Otherwise it dismisses the holder.
                TutorialStepTask stepTask = (TutorialStepTask) ((StepCallback) this.target).step;
                if (((AnimatedViewHolder) stepTask.holder).visible) {
                    Runnable runnable = (Runnable) new TutorialStepTask((AnimatedViewHolder)stepTask.holder, stepTask.complete, stepTask.stepIndex);
                    ((AnimatedViewHolder)stepTask.holder).hideRunnable = runnable;
                    // Creates and stores the holder's handler on first use.
                    Handler handler = (((AnimatedViewHolder)stepTask.holder).handler == null) ? (((AnimatedViewHolder)stepTask.holder).handler = new Handler()) : ((AnimatedViewHolder)stepTask.holder).handler;
                    handler.postDelayed(((AnimatedViewHolder)stepTask.holder).hideRunnable, 0L);
                    // Scene 3 is saved as seen only for an incomplete step.
                    if (!stepTask.complete) AppPreferences.setTutorialScene(((AnimatedViewHolder) stepTask.holder).activity, 3, true);
                    return;
                }
                ((AnimatedViewHolder)stepTask.holder).dismiss();
                return;
            }
        }
    }
}
