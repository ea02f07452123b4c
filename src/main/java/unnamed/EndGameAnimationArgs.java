package unnamed;

import android.view.View;

/**
 * The end-of-game screen's views that TaskRunnable6 kind 11 animates in once they are laid out:
 * the animation container, the easy and smart hint counters and the main view.
 */
public class EndGameAnimationArgs {
    public final EndGameFragment fragment;
    public final View title;
    public final View score;
    public final View bonus;
    public final View footer;

    public EndGameAnimationArgs(EndGameFragment fragment, View title, View score, View bonus, View footer) {
        this.fragment = fragment;
        this.title = title;
        this.score = score;
        this.bonus = bonus;
        this.footer = footer;
    }
}
