// The app's letter quiz screen (shrunk name) that TaggedDelegate3 kind 1 (a kind nothing constructs) answers a letter
// tap on: whether it is active, the round's target letter, the letters shown, and the feedback it gives.
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class LetterQuizScreen {
    public boolean isActive;
    public Round round = new Round();
    public ArrayList<Object> letters = new ArrayList<>();
    public View feedbackView;
    public String answerText;
    public Object player;
    public Audio audio = new Audio();
    public int correct;
    public int wrong;
    public int lastSound;

    // Swaps the tapped letter's background to the result colour.
    public void animateContainer(int fromBackground, int toBackground, View container, boolean animate) {
        container.setBackgroundResource(toBackground);
    }

    public void showFeedback(View view, int count) {
        correct += count;
    }

    public void playFeedback(Object player, int sound) {
        lastSound = sound;
    }

    public void markWrong(View view) {
        wrong++;
    }

    public static class Round {
        public LetterItem target;
    }

    // The letters' sounds: enqueue queues a letter's sound after a delay, handle gives the queued sound.
    public static class Audio {
        public int queued;

        public Audio enqueue(int letterId, long delay) {
            queued = letterId;
            return this;
        }

        public int handle() {
            return queued;
        }
    }
}
