/*
 * A Runnable that performs one of four actions on a WriteWordFragment, chosen by the byte tag
 * given at construction. Tag 0 checks the newly appended characters of hintText one at a time. Tag
 * 1 posts the edit text's input state on the default EventBus, and tag 2 resets the fragment's
 * fields. Any other tag starts an endless pulse animation on the grid list. All the state it reads
 * and updates lives on the fragment.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.norvotix.languages.R;

import org.greenrobot.eventbus.EventBus;

public final class ViewTaskRunnable implements Runnable {
    public final byte type;
    public final WriteWordFragment target;

    public ViewTaskRunnable(WriteWordFragment target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        byte type = this.type;
        WriteWordFragment target = this.target;
        switch (type) {
            case 0:
                CharSequence hintText = target.hintText;
                try {
                    // On the first run titleText is null, so the whole hint is taken. After that,
                    // only characters from unusedCounter onward are taken; for example, with
                    // unusedCounter 3 and a hint of length 5, titleText becomes the last 2
                    // characters.
                    if (target.titleText == null) {
                        target.titleText = hintText.subSequence(0, hintText.length());
                    } else {
                        target.titleText = hintText.subSequence(target.unusedCounter, hintText.length());
                    }
                    // The processed length is stored so the next run starts after it. If the hint
                    // has become shorter than this, subSequence throws and the outer catch ends
                    // the run.
                    target.unusedCounter = hintText.length();
                    if (!(target.titleText == null || target.titleText.length() <= 0)) {
                        int i = 0;
                        while (true) {
                            int i2 = i;
                            if (i2 < target.titleText.length()) {
                                // Spaces are skipped, and every other character is checked on its
                                // own.
                                if (target.titleText.subSequence(i2, i2 + 1).charAt(0) != ' ') {
                                    CharSequence textSequence = target.titleText.subSequence(i2, i2 + 1);
                                    boolean findLetter = false;
                                    // Checking happens only when checkingEnabled is true.
                                    // Animations are cancelled before each checkLetter call, and
                                    // any exception there counts as the letter not being found.
                                    if (target.checkingEnabled) {
                                        try {
                                            String text = textSequence.toString();
                                            // textSequence holds one character, so lastLetter is
                                            // that same character.
                                            String lastLetter = text.substring(text.length() - 1);
                                            target.cancelAnimations();
                                            findLetter = target.checkLetter(null, lastLetter.charAt(0), true);
                                        } catch (Exception e) {
                                        }
                                    }
                                    // A found letter recolours writeTextView to text_color_1, but
                                    // only when that view exists.
                                    if (findLetter && target.writeTextView != null) {
                                        target.writeTextView.setTextColor(target.getContext().getColor(R.color.text_color_1));
                                    }
                                }
                                i = i2 + 1;
                            } else {
                                return;
                            }
                        }
                    }
                } catch (Exception e2) {
                    return;
                }
                return;
            case 1:
                EventBus.getDefault().post(new InputState(target.editText));
                return;
            case 2:
                target.resetFields();
                return;
            default:
                // Nothing happens when gridList is null.
                if (target.gridList != null) {
                    // The animation scales between 100% and 98% around the view's own centre,
                    // since a pivot type of 1 means relative to self with 0.5 as the fraction. It
                    // reverses every 200 ms without end.
                    target.blinkAnimation = new ScaleAnimation(1.0f, 0.98f, 1.0f, 0.98f, 1, 0.5f, 1, 0.5f);
                    target.blinkAnimation.setDuration(200);
                    target.blinkAnimation.setRepeatCount(Animation.INFINITE);
                    target.blinkAnimation.setRepeatMode(Animation.REVERSE);
                    target.blinkAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    // The new animation replaces whatever blinkAnimation held before.
                    target.gridList.startAnimation(target.blinkAnimation);
                    return;
                }
                return;
        }
    }
}
