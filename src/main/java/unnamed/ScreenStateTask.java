/*
 * Runs one of five UI actions on a ScreenState, picked by kind: pulsing the microphone view,
 * calling update, scoring newly recognized speech against the current word, posting the input
 * value as an InputState event, or redrawing the word. The speech branch can schedule a kind 4
 * task, which lands in the default branch and redraws text marked wrong a second later. new
 * Handler() binds to the calling thread's Looper, so that branch must run on a Looper thread.
 */
package unnamed;

import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import org.greenrobot.eventbus.EventBus;

public final class ScreenStateTask implements Runnable {
    public final ScreenState owner;
    public final byte kind;

    public ScreenStateTask(ScreenState value, byte i) {
        this.kind = i;
        this.owner = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenState activity;
        FillInTheBlankLogic writeViewHolder;
        switch (this.kind) {
            case 0:
                if (owner.micView != null) {
                    activity = owner;
                    // Scales to 98% around the view's centre (pivot type 1 with 0.5) and back
                    // every 200 ms without end. Each run replaces the stored animation, so only
                    // the latest one stays referenced.
                    activity.pulseAnimation = new ScaleAnimation(1.0f, 0.98f, 1.0f, 0.98f, 1, 0.5f, 1, 0.5f);
                    owner.pulseAnimation.setDuration(200);
                    owner.pulseAnimation.setRepeatMode(Animation.REVERSE);
                    owner.pulseAnimation.setRepeatCount(Animation.INFINITE);
                    owner.pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    owner.micView.startAnimation(owner.pulseAnimation);
                }
                break;
            case 1:
                owner.update();
                break;
            case 2:
                // spokenText holds all speech recognized so far, and attempts holds its length at
                // the previous check.
                CharSequence userSpokenText = owner.spokenText;
                if (owner.speechActive) {
                    owner.onSpeechReceived();
                    // mapIndex starts at letterIndex and is incremented before each lookup, so the
                    // first letter compared is currentWord at letterIndex + 1.
                    int mapIndex = owner.letterIndex;
                    int differenceMargin = 0;
                    writeViewHolder = owner.fillLogic;
                    // only the text added since the last check is compared
                    try {
                        if (writeViewHolder.prompt == null) {
                            writeViewHolder.prompt = userSpokenText.subSequence(0, userSpokenText.length());
                        } else {
                            // If the text is now shorter than attempts, subSequence throws.
                            // attempts is then not updated, and the outer catch leaves the margin
                            // at zero.
                            writeViewHolder.prompt = userSpokenText.subSequence(writeViewHolder.attempts, userSpokenText.length());
                        }
                        writeViewHolder.attempts = userSpokenText.length();

                        if (writeViewHolder.prompt != null && writeViewHolder.prompt.length() > 0) {
                            try {
                                for (int index = 0; index < writeViewHolder.prompt.length(); index++) {
                                    CharSequence characterSequence = writeViewHolder.prompt;
                                    int startIndex = index;
                                    int endIndex = index + 1;
                                    CharSequence singleChar = characterSequence.subSequence(startIndex, endIndex);
                                    String character = String.valueOf(singleChar.charAt(0));

                                    // Whitespace and separator characters are skipped without
                                    // using up a word letter.
                                    if (!character.trim().isEmpty() && !writeViewHolder.separators.contains(character)) {

                                        CharSequence subSequence = writeViewHolder.prompt.subSequence(index, endIndex);

                                        if (subSequence != null && subSequence.length() > 0) {
                                            mapIndex++;
                                            // An index past the word's end throws into the inner
                                            // catch, which stops the loop.
                                            char wordCharacter = writeViewHolder.currentWord.charAt(mapIndex);
                                            wordCharacter = Character.toLowerCase(wordCharacter);
                                            char subSequenceCharacter = subSequence.charAt(subSequence.length() - 1);
                                            subSequenceCharacter = Character.toLowerCase(subSequenceCharacter);

                                            // The comparison ignores case. The margin ends as the
                                            // number of matches, minus one if the loop stopped on
                                            // a mismatch: two matches then a miss give 1, and a
                                            // first-letter miss gives -1.
                                            if (wordCharacter == subSequenceCharacter) {
                                                ++differenceMargin;
                                                continue;
                                            }
                                        }
                                        differenceMargin--;
                                        break;
                                    }
                                }
                            } catch (Exception ex) {
                                // letters matched so far still count
                            }
                        }
                    } catch (Exception ex) {
                        // nothing is counted
                    }

                    // A zero margin, for example when no new letters arrived, changes nothing.
                    if (differenceMargin != 0) {

                        if (differenceMargin > 0) {
                            // Progress rises by one per check, however many letters matched.
                            owner.letterIndex += differenceMargin;
                            owner.addProgress(1);
                            owner.refreshWordView();

                        } else {
                            // The margin can only be negative as -1, so this adds exactly one
                            // mistake.
                            owner.mistakeCount -= differenceMargin;

                            // The progress level drops to zero from the second mistake on, or on
                            // any mistake for a single-character card.
                            if (owner.mistakeCount > 1 || owner.currentCard.text.length() == 1) {
                                owner.progressLevel = 0;
                                ((wpActivity) owner.activityRef.get()).setProgressLevel(owner.progressLevel);
                            }

                            if (owner.inputMode == 1 && owner.wordView != null) {
                                final SpannableString string_completed = new SpannableString(owner.wordView.getText().toString());
                                string_completed.setSpan(new ForegroundColorSpan(owner.getActivity().getColor(R.color.wrong_write_text_color)), 0, string_completed.length(), 0);
                                owner.wordView.setText(string_completed);
                                // Kind 4 reaches the default branch after one second and redraws
                                // the word, replacing the wrong-colour text.
                                new Handler().postDelayed(new ScreenStateTask(owner, (byte) 4), 1000);

                            }
                        }
                    }
                }
                break;
            case 3:
                // The InputState carries the current inputValue to subscribers of the default bus.
                EventBus.getDefault().post(new InputState(owner.inputValue));
                break;
            default:
                owner.refreshWordView();
                break;
        }
    }
}
