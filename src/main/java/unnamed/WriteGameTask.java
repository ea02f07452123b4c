package unnamed;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;

/**
 * The listen-and-write game's posted steps (the shrunk code used DelayedTask2's name for them; that
 * class is the task starter of another part). Kind 0: on resume, the next letter's tile is marked
 * (not counted as a hint); 1 and 2: keyboard mode, the answer field takes the focus and the soft
 * keyboard opens; 3: nothing was typed 7 s after the start, so the letter grid pulses until
 * cancelAutoAdvance stops it.
 */
public final class WriteGameTask implements Runnable {
    public final ListenAndWriteFragment fragment;
    public final byte kind;

    public WriteGameTask(ListenAndWriteFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null || fragment.getView() == null) {
            return;
        }
        switch (kind) {
            case 0:
                if (fragment.inputMode == 0 && fragment.answerChars != null && fragment.letterPool != null) {
                    fragment.selectNextLetter(false);
                }
                return;
            case 1:
            case 2: {
                android.view.View editText = fragment.inputEditText;
                if (editText != null) {
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                return;
            }
            case 3: {
                if (fragment.lettersGrid == null) {
                    return;
                }
                ScaleAnimation pulse = new ScaleAnimation(1.0f, 0.98f, 1.0f, 0.98f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                pulse.setDuration(200L);
                pulse.setRepeatCount(Animation.INFINITE);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setInterpolator(new AccelerateDecelerateInterpolator());
                fragment.pulseAnimation = pulse;
                fragment.lettersGrid.startAnimation(pulse);
                return;
            }
        }
    }
}
