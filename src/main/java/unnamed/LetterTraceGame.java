package unnamed;

import java.util.ArrayList;

/**
 * The letter tracing game as a long press on its letter uses it (ActionDispatcher6 4): the letters to trace, the
 * one being traced, and the view that animates a letter's strokes.
 */
public class LetterTraceGame {
    public interface Animator {
        void animateTo(int letterId, long delayMs);
    }

    public ArrayList letters = new ArrayList();
    public int currentIndex;
    public Animator animator;

    /** Starts over from the first letter once every letter has been traced. */
    public void refresh() {
        if (currentIndex >= letters.size()) {
            currentIndex = 0;
        }
    }
}
