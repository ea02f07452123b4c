/*
 * Runnable that plays one of two steps of the subtopic-count reveal on a review card, with mode
 * choosing the step. Mode 0 hides the loading animation, shows the count and pulses the card, and
 * passes a mode-1 task to pulseCard when the count is positive. Any other mode counts the text
 * down from count to zero with a ValueAnimator that the fragment keeps in runningAnimators.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class ViewAnimationTask implements Runnable {
    public final View view;
    public final int count;
    public final ReviewTabFragment fragment;
    public final int startX;
    public final int startY;
    public final byte mode;

    public ViewAnimationTask(ReviewTabFragment fragment, View view,
                             int startX, int startY, int count, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
        this.startX = startX;
        this.startY = startY;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                ReviewTabFragment f = fragment;
                // Both modes touch the fragment's views, so the step is skipped when the fragment
                // is no longer added or has no view.
                if (!f.isAdded() || f.getView() == null) {
                    return;
                }
                // A negative count is treated as 0, which shows zero and pulses the card with no
                // follow-up task.
                int c = Math.max(count, 0);
                View v = view;

                LottieAnimationView loadingLottie = v.findViewById(R.id.loadingLottie);

                if (loadingLottie != null) {
                    loadingLottie.cancelAnimation();
                    loadingLottie.setVisibility(View.GONE);
                }

                int sx = startX;
                int sy = startY;

                if (c == 0) {
                    f.showSubtopicCount(v, sx, sy, 0);
                    ReviewTabFragment.pulseCard(v, null);
                } else {
                    f.showSubtopicCount(v, sx, sy, c);
                    ReviewTabFragment.pulseCard(v, new ViewAnimationTask(f, v, sx, sy, c, (byte) 1));
                }
            }
            default -> {
                ReviewTabFragment f = fragment;
                if (!f.isAdded() || f.getView() == null) {
                    return;
                }
                View v = view;
                int c = count;

                TextViewCustom textView = v.findViewById(R.id.subtopicCountTxt);
                ValueAnimator animator = ValueAnimator.ofInt(c, 0);
                // The duration is 70 ms per item, clamped to 700–1400 ms: 5 gives 700, 15 gives
                // 1050 and 30 gives 1400.
                long duration = Math.min(1400L, Math.max(700L, c * 70L));
                animator.setDuration(duration);
                animator.setInterpolator(new TutorialInterpolator((byte) 1));
                animator.addUpdateListener(new SubtopicCountUpdateListener(f, v, startX, startY));
                animator.addListener(new SubtopicCountAnimatorListener(f, animator, textView));

                f.runningAnimators.add(animator);
                animator.start();
            }
        }
    }
}
