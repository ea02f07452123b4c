package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class ViewUpdateTask
implements Runnable {
    public final byte kind;
    public final ListenAndWritePhrasesFragment view;

    public ViewUpdateTask(ListenAndWritePhrasesFragment listenAndWritePhrasesFragment, byte kind) {
        this.kind = kind;
        this.view = listenAndWritePhrasesFragment;
    }

    @Override
    public final void run() {
        // Kind selects the action; an unknown kind applies the pending update.
        switch (this.kind) {
            default: {
                this.view.applyPendingUpdate();
                break;
            }
            case 0: {
                this.view.refreshState();
                break;
            }
            case 1: {
                if (this.view.gridList == null) break;
                ListenAndWritePhrasesFragment listenAndWritePhrasesFragment = this.view;
                // Pulses the grid between full and 98% size around its center, reversing every 200
                // ms without end.
                listenAndWritePhrasesFragment.blinkAnimation = new ScaleAnimation(1.0f, 0.98f, 1.0f, 0.98f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                listenAndWritePhrasesFragment.blinkAnimation.setDuration(200L);
                this.view.blinkAnimation.setRepeatCount(Animation.INFINITE);
                this.view.blinkAnimation.setRepeatMode(Animation.REVERSE);
                this.view.blinkAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                this.view.gridList.startAnimation(this.view.blinkAnimation);
                break;
            }
            case 2: {
                // slowSoundLabel gets only the text typed since the last pass, and startCount
                // remembers where that was. If 5 characters were seen and the text is now 7, the
                // last 2 are checked, while a one-character text is checked whole. Text shorter than
                // startCount after a deletion yields nothing to check. Any exception ends the pass
                // quietly without updating startCount.
                CharSequence typedText = this.view.normalSoundLabel;
                try {
                    if (this.view.slowSoundLabel == null) {
                        this.view.slowSoundLabel = typedText.subSequence(0, typedText.length());
                    } else if (typedText.length() == 1) {
                        this.view.slowSoundLabel = typedText;
                    } else {
                        this.view.slowSoundLabel = typedText.subSequence(Math.min(this.view.startCount, typedText.length()), typedText.length());
                    }
                    this.view.startCount = typedText.length();
                    if (this.view.slowSoundLabel == null || this.view.slowSoundLabel.length() <= 0) break;
                    // Check each newly typed character, skipping spaces; stop at the first rejected one.
                    for (int i = 0; i < this.view.slowSoundLabel.length(); ++i) {
                        CharSequence charSequence = this.view.slowSoundLabel.subSequence(i, i + 1);
                        if (charSequence.charAt(0) != ' ' && !this.view.checkLetter(charSequence)) break;
                    }
                    break;
                }
                catch (Exception exception) {
                    break;
                }
            }
            case 3: {
                // Publishes the current edit text state to the shared dispatcher.
                EventDispatcher eventDispatcher = EventDispatcher.instance();
                ListenAndWritePhrasesFragment listenAndWritePhrasesFragment = this.view;
                eventDispatcher.publish(new InputState(listenAndWritePhrasesFragment.editText));
                break;
            }
        }
    }
}
