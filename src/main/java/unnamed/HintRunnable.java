package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import org.greenrobot.eventbus.EventBus;

/**
 * The write-article game's timed steps, by kind: 0 and 2 ask for the keyboard on the answer box
 * (keyboard mode), 1 restarts the 7 s wait before the letter hint when the screen is back, 3 is
 * that hint: the letter grid pulses until the next letter is chosen.
 */
public final class HintRunnable implements Runnable {
    public final WriteArticleFragment fragment;
    public final byte kind;

    public HintRunnable(WriteArticleFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        WriteArticleFragment f = fragment;
        switch (kind) {
            case 0:
            case 2:
                if (f.editText != null) {
                    EventBus.getDefault().post(new InputState(f.editText));
                }
                return;
            case 1:
                if (f.hintHandler != null && f.htp != null) {
                    f.hintHandler.removeCallbacks(f.htp);
                    f.hintHandler.postDelayed(f.htp, 7000L);
                }
                return;
            default:
                if (f.gridList != null) {
                    f.anim = new ScaleAnimation(1.0f, 0.98f, 1.0f, 0.98f, 1, 0.5f, 1, 0.5f);
                    f.anim.setDuration(200);
                    f.anim.setRepeatCount(-1);
                    f.anim.setRepeatMode(2);
                    f.anim.setInterpolator(new AccelerateDecelerateInterpolator());
                    f.gridList.startAnimation(f.anim);
                }
        }
    }
}
