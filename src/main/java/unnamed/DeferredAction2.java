/*
 * Runs one deferred action on target, chosen by the kind fixed at construction, with value as that
 * action's flag. Kinds 1 to 4 each cast target to a specific type, so a mismatched kind and target
 * fail with ClassCastException only when run, not when built. Kind 0 only clears value. Kinds 1 to
 * 4 drive a progress animation, an observable flag, a calendar loading state and a goal selector
 * item. Every other kind updates a data-collection default through a ConsentController.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.fragments.streak.utils.StreakGoalSelectorView;

import java.time.YearMonth;
import java.util.Objects;

/** Runnable whose action on {@code target} is selected by {@code kind}. */
public final class DeferredAction2 implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 4 takes the default branch, which expects
     * a ConsentController target.
     */
    public final byte kind;
    /**
     * Not final because kind 0 clears it when run; the other branches only read it.
     */
    public boolean value;
    public final Object target;

    /**
     * The caller must pair kind with a target of the type that kind's branch casts to.
     */
    public DeferredAction2(byte kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Kind 5 reaches the default branch; a null controller throws NullPointerException here rather
     * than later inside run.
     */
    public DeferredAction2(ConsentController consentController, boolean value) {
        this.kind = 5;
        this.value = value;
        Objects.requireNonNull(consentController);
        this.target = consentController;
    }

    /**
     * Leaves value at its default, false.
     */
    public DeferredAction2(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.kind = 0;
        this.target = aspectRatioFrameLayout;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.value = false;
                int d = AspectRatioFrameLayout.d;
                return;
            }
            case 1: {
                // The target must be a DispatchTask5 whose own target is a ProgressAnimationConfig; otherwise
                // the cast throws.
                ProgressAnimationConfig hostConfig = (ProgressAnimationConfig)((DispatchTask5)this.target).target;
                // With value false, neither started nor the animator is touched, yet pending is
                // still cleared below; the animator restarts only for a positive duration.
                if(this.value) {
                    hostConfig.started = true;
                    if(hostConfig.duration > 0L) {
                        ProgressAnimator progressAnimator = hostConfig.animator;
                        progressAnimator.finished = false;
                        progressAnimator.start();
                    }
                }

                hostConfig.pending = false;
                return;
            }
            case 2: {
                SettingsHolder settingsHolder = (SettingsHolder)this.target;
                boolean enabled = this.value;
                ThreadUtils.checkMainThread();
                ObservableFlag flag = (ObservableFlag)settingsHolder.state;
                boolean previous = flag.value;
                flag.value = enabled;
                // The listener fires only on an actual change, so two runs with true in a row
                // notify at most once.
                if(previous != enabled) {
                    ((FlagListener)flag.listener).onChanged(enabled);
                }
                return;
            }
            case 3: {
                boolean loading = this.value;
                StreakCalendarFragment fragment = (StreakCalendarFragment)this.target;
                // While loading, the spinner fades in over 200 ms and the calendar dims to 65%
                // opacity; when done, the calendar returns to full opacity over the same time.
                if(loading) {
                    fragment.progressLottie.setAnimation(AppUtils.getLoadingAnimationFile(fragment.getContext()));
                    fragment.progressLottie.playAnimation();
                    fragment.progressLottie.setVisibility(View.VISIBLE);
                    fragment.progressLottie.animate().alpha(1.0f).setDuration(200L).start();
                    StringUtils.animateAlpha(fragment.calendarRoot, 0.65f, 200L);
                }
                else {
                    // INVISIBLE keeps the progress view's layout space, so the calendar does
                    // not shift.
                    fragment.progressLottie.cancelAnimation();
                    fragment.progressLottie.setVisibility(View.INVISIBLE);
                    StringUtils.animateAlpha(fragment.calendarRoot, 1f, 200L);
                }

                fragment.prevButton.setEnabled(!loading);
                // Month text and next button stay disabled for the current month or later: a
                // selected date in March with today in April enables them, a selected date in
                // April does not.
                fragment.monthText.setEnabled(!loading && YearMonth.from(fragment.selectedDate).isBefore(YearMonth.from(AppUtils.getCurrentLocalDate())));
                fragment.nextButton.setEnabled(!loading && YearMonth.from(fragment.selectedDate).isBefore(YearMonth.from(AppUtils.getCurrentLocalDate())));
                return;
            }
            case 4: {
                StreakGoalSelectorView selectorView = (StreakGoalSelectorView)this.target;
                // Acts only on the second item (index 1), so a selector with fewer than two items
                // does nothing.
                if(!selectorView.itemViews.isEmpty() && selectorView.itemViews.size() > 1) {
                    View view = (View)selectorView.itemViews.get(1);
                    if(view != null) {
                        if(view instanceof LottieAnimationView) {
                            // Lottie playback depends on the animations preference, but the 200 ms
                            // follow-up is posted either way.
                            if(AppPreferences.areAnimationsEnabled(selectorView.getContext())) {
                                ((LottieAnimationView)view).playAnimation();
                            }

                            new Handler().postDelayed(new DelayedViewAction(view, ((byte)4)), 200L);
                        }

                        selectorView.activeView = view;
                        // Scales the item from 1 to 1.25 over 500 ms; the overshoot interpolator
                        // briefly passes the end value before settling.
                        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.25f);
                        animator.setDuration(500L);
                        animator.setInterpolator(new OvershootInterpolator());
                        animator.addUpdateListener(new ValueAnimatorListener(view, ((byte)1)));
                        animator.start();
                        // With value true, a follow-up task wrapping this runnable is posted 2000
                        // ms later.
                        if(this.value) {
                            new Handler().postDelayed(new DebounceTaskAlt(this, ((byte)13)), 2000L);
                        }
                    }
                }

                return;
            }
            default: {
                ConsentController consentController = (ConsentController)this.target;
                CollectionService service = (CollectionService)consentController.service;
                // The actual status is captured before the default changes so the check below can
                // compare before and after.
                boolean wasEnabled = service.isDataCollectionEnabled();
                // A null default counts as false.
                boolean previousDefault = service.defaultCollectionEnabled != null && service.defaultCollectionEnabled;
                boolean newDefault = this.value;
                service.defaultCollectionEnabled = newDefault;
                // Equal old and new defaults are only logged at debug level; the update still
                // proceeds.
                if(previousDefault == newDefault) {
                    AppLogger logger = (AppLogger) service.logger;
                    CollectionService.checkInitialized(logger);
                    logger.debugLogger.log(newDefault, "Default data collection state already set to");
                }

                // Warns when the actual status did not move or disagrees with the new default;
                // e.g. actual was true, the default is set to false, actual is still true, so the
                // first test holds.
                if(service.isDataCollectionEnabled() == wasEnabled || service.isDataCollectionEnabled() != (service.defaultCollectionEnabled != null && service.defaultCollectionEnabled.booleanValue())) {
                    AppLogger logger = (AppLogger) service.logger;
                    CollectionService.checkInitialized(logger);
                    logger.warningLogger.logValues(newDefault, wasEnabled, "Default data collection is different than actual status");
                }

                // Runs after every default change, whether or not either log fired.
                consentController.updateCollectionState();
                return;
            }
        }
    }
}
