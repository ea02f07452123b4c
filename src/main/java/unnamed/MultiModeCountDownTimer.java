/*
 * One CountDownTimer class runs four kinds of countdown, chosen by the constructor. Each
 * constructor fixes a mode byte and a target, and onTick and onFinish switch on mode and cast
 * target back to that mode's type. Mode 0 animates a CircularProgressView and at the end may let
 * an EndGameVideoAdFragment close its video. Mode 1 only calls a TimerFinishListener at the end,
 * and mode 2 counts down a CountdownHolder's seconds. A mode paired with the wrong target type
 * would throw ClassCastException on the first callback.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.norvotix.utils.CircularProgressView;

public final class MultiModeCountDownTimer extends CountDownTimer {

    public final byte mode;
    public final Object target;

    /**
     * Mode 1 ticks once a second, but its ticks do nothing; only onFinish reaches the listener.
     */
    public MultiModeCountDownTimer(long totalMillis, TimerFinishListener callback) {
        super(totalMillis, 1000);
        this.mode = 1;
        this.target = callback;
    }

    /**
     * Mode 0 ticks every 100 ms, ten times as often as the other modes.
     */
    public MultiModeCountDownTimer(CircularProgressView view, long totalMillis) {
        super(totalMillis, 100);
        this.mode = 0;
        this.target = view;
    }

    /**
     * Mode 2 gives once-a-second updates of the holder's countdown text.
     */
    public MultiModeCountDownTimer(CountdownHolder holder, long totalMillis) {
        super(totalMillis, 1000);
        this.mode = 2;
        this.target = holder;
    }

    // Mode 3: the rules write-word game's look at the word; the seconds left show, and at the end
    // the letters are to be written.
    public MultiModeCountDownTimer(RulesWriteWordFragment fragment, long totalMillis) {
        super(totalMillis, 1000);
        this.mode = 3;
        this.target = fragment;
    }

    private void ignoreTick(long millisUntilFinished) {}

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                CircularProgressView view = (CircularProgressView) target;
                view.startTime = millisUntilFinished;
                // Progress is the elapsed share in percent, computed in long before the int cast.
                // For example, maxProgress 10000 with 2500 left gives (10000-2500)*100/10000 = 75.
                // maxProgress must not be zero.
                view.progress = (int) ((view.maxProgress - millisUntilFinished) * 100 / view.maxProgress);
                view.invalidate();
                break;

            case 1:
                break;

            case 2:
                CountdownHolder holder = (CountdownHolder) target;
                if (holder.active) {
                    // The holder keeps its own counter, shown and then decremented, so a start of
                    // 5 displays 5, 4, 3. While the holder is inactive nothing changes, but the
                    // timer keeps ticking.
                    holder.countdownView.setText(String.valueOf(holder.secondsLeft));
                    holder.secondsLeft--;
                }
                break;

            case 3: {
                RulesWriteWordFragment fragment = (RulesWriteWordFragment) target;
                if (fragment.timeState && fragment.progressNumb != null) {
                    // Shows whole seconds, truncated, so 4999 ms displays 4.
                    fragment.progressNumb.setText(String.valueOf(millisUntilFinished / 1000));
                }
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                CircularProgressView view = (CircularProgressView) target;
                // The ring is forced full here rather than left at the last tick's value.
                view.progress = 100;
                view.startTime = 0;
                view.isAnimating = false;
                view.invalidate();

                ProgressFinishListener listener = view.progressListener;

                if (listener != null) {
                    EndGameVideoAdFragment fragment = (EndGameVideoAdFragment) listener.fragment;
                    int threshold = listener.threshold;

                    ImageView placeholder = (ImageView) listener.placeholder;
                    // The close control appears only if the video is longer than the listener's
                    // threshold. Otherwise finishing leaves the fragment as it was.
                    if (fragment.videoDuration > threshold) {
                        fragment.canCloseVideo = true;
                        if (fragment.progressView != null)
                            fragment.progressView.setVisibility(View.INVISIBLE);
                        if (placeholder != null)
                            placeholder.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 1:
                ((TimerFinishListener) target).onFinished();
                break;

            case 2:
                CountdownHolder holder = (CountdownHolder) target;
                if (holder.active) {
                    // An inactive holder is left alone at finish.
                    holder.setRunning(false);
                }
                break;

            case 3: {
                // Tapping the timer may have ended the look already.
                RulesWriteWordFragment fragment = (RulesWriteWordFragment) target;
                // The getView check skips the update once the fragment's view is gone. The image
                // animation is cleared before changeTimeState(false) switches the state.
                if (fragment.timeState && fragment.getView() != null) {
                    if (fragment.progressImg != null) {
                        fragment.progressImg.clearAnimation();
                    }
                    fragment.changeTimeState(false);
                }
                break;
            }
        }
    }
}
