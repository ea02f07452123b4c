/*
 * Builds one AnimatorSet that drives a WaveView through its named float properties: a looping
 * horizontal shift, plus one eased change each for the inactive and the active water level. start
 * schedules the set on a Handler after a delay. cancel drops that pending start before ending the
 * set, so cancelling during the delay keeps the set from running.
 */
package com.norvotix.languages.widgets.vaweViews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import unnamed.EaseInterpolator;

public class WaveHelper {
    private AnimatorSet animatorSet;
    private float inactiveStartRatio;
    private float inactiveEndRatio;
    private float activeStartRatio;
    private float activeEndRatio;
    private long durationMs;
    private long startDelayMs;

    private WaveView waveView;
    private Handler handler;

    public WaveHelper(WaveView waveView, float inactiveStartRatio, float inactiveEndRatio, float activeStartRatio, float activeEndRatio, long durationMs, long startDelayMs) {
        this.waveView = waveView;
        this.inactiveStartRatio = inactiveStartRatio;
        this.inactiveEndRatio = inactiveEndRatio;
        this.activeStartRatio = activeStartRatio;
        this.activeEndRatio = activeEndRatio;
        this.durationMs = durationMs;
        this.startDelayMs = startDelayMs;

        // End ratios at or beyond the 0..1 range are pushed to -0.3 or 1.2, so 1.0 becomes 1.2 and
        // the eased level ends with the waterline past the view edge instead of on it. Start
        // ratios are kept as given.
        if (inactiveEndRatio <= 0) {
            this.inactiveEndRatio = -0.3f;
        }

        if (inactiveEndRatio >= 1) {
            this.inactiveEndRatio = 1.2f;
        }

        if (activeEndRatio <= 0) {
            this.activeEndRatio = -0.3f;
        }

        if (activeEndRatio >= 1) {
            this.activeEndRatio = 1.2f;
        }

        List<Animator> animators = new ArrayList<>();

        // Property names resolve to WaveView setters such as setWaveShiftRatio. One shift cycle
        // moves the wave by one bitmap width, which holds exactly one sine period, so the infinite
        // repeat loops without a visible jump.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                this.waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(3000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // The level setters do not request a redraw, so a level change becomes visible through the
        // redraws that the shift animation triggers.
        ObjectAnimator inactivewaterLevelAnim = ObjectAnimator.ofFloat(
                this.waveView, "inactiveWaterLevelRatio", this.inactiveStartRatio, this.inactiveEndRatio);
        inactivewaterLevelAnim.setDuration(this.durationMs);
        inactivewaterLevelAnim.setInterpolator(new EaseInterpolator());
        animators.add(inactivewaterLevelAnim);

        ObjectAnimator activewaterLevelAnim = ObjectAnimator.ofFloat(
                this.waveView, "activeWaterLevelRatio", this.activeStartRatio, this.activeEndRatio);
        activewaterLevelAnim.setDuration(this.durationMs);
        activewaterLevelAnim.setInterpolator(new EaseInterpolator());
        animators.add(activewaterLevelAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void start() {
        if (handler == null) {
            // The Handler is created on the first start and binds to the calling thread's Looper,
            // so start must run on a thread that has one.
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A set that is already started is left alone, so repeated start calls do not
                // restart it. showWave is switched on here because WaveView paints waves only
                // while it is set.
                if (animatorSet != null && !animatorSet.isStarted()) {
                    waveView.setShowWave(true);
                    waveView.setVisibility(View.VISIBLE);
                    animatorSet.start();
                }
            }
        }, this.startDelayMs);
    }

    public boolean isStarted() {
        if (animatorSet != null) {
            return animatorSet.isStarted();
        } else return false;
    }

    public void cancel() {
        if (handler != null) {
            // Removing pending callbacks first keeps a delayed start from firing after cancel.
            handler.removeCallbacksAndMessages(null);
        }
        if (animatorSet != null) {
            animatorSet.end();
        }
    }
}
