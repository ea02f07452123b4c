package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import com.norvotix.widgets.circleProgress.CircleProgressView;
import com.norvotix.widgets.svg.CustomSvgView;

/**
 * A posted or delayed step of a screen; kind selects it and target is the screen or view it acts
 * on. Kinds 0 (challenge end), 2 (challenge game), 6 (choose article), 7 (choose game), 8 (choose
 * word) and 28 (hidden words) are the game screens' back actions (FragmentHelper.registerCallback):
 * an end screen leaves as its own button does (challenge end: continue, hidden words: back); a game
 * hands the back to its games activity.
 */
public final class DelayedClickTask implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedClickTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ChallengeEndGameFragment) target).finishChallenge();
                return;
            case 28:
                ((EndGameHiddenWordsFragment) target).sendResultToParent();
                return;
            case 9: {
                // The progress circle shows its selected part: learned/total and title, and sweeps its ring to the
                // learned share.
                CircleProgressView circle = (CircleProgressView) target;
                ProgressItem item = circle.items.get(circle.selectedIndex);
                circle.currentItem = item;
                if (circle.firstValueView != null) {
                    circle.firstValueView.setText(AppUtils.formatNumber(item.count, true) + "/" + AppUtils.formatNumber(item.total, true));
                    circle.firstLabelView.setText(item.title);
                }
                ValueAnimator sweep = ValueAnimator.ofFloat(0f, item.total > 0 ? 360f * item.count / item.total : 0f);
                sweep.addUpdateListener(new AnimatorUpdateHandler(new CircleProgressAnimation(circle), (byte) 3));
                sweep.start();
                return;
            }
            case 2:
            case 6:
            case 7:
            case 8: {
                Activity activity = ((HostFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            // Mode 2's stroke animation (CustomSvgView.animateStroke) has drawn a stroke: the next one follows; once the
            // last is drawn the letter is written, and its round is done.
            case 16: {
                CustomSvgView view = (CustomSvgView) target;
                if (view.strokes != null && view.currentStrokeIndex + 1 < view.strokes.size()) {
                    view.currentStrokeIndex++;
                    view.animateStroke();
                } else if (view.listenerWork != null && view.listenerWork.settings != null) {
                    ((AnswerClickListener) view.listenerWork.settings).onAnswered(true);
                }
                return;
            }
            // The more menu's close hook (MoreSettingsFragment.onCloseListener), run after the menu has closed.
            case 17:
                ((View.OnClickListener) target).onClick(null);
                return;
        }
    }
}
