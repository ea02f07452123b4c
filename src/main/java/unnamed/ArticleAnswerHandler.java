package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * The true-or-false article game's two answer buttons (the shrunk code named this handler
 * ImageSource, a stand-in of another library class; kind 11). isRight tells whether this button
 * holds the right answer: a right tap turns it green, locks the game and ends the round; a wrong
 * tap turns it red and the word no longer counts as known at first try.
 */
public final class ArticleAnswerHandler implements PressFeedbackListener.ReleaseListener {
    public final byte kind;
    public final TrueOrFalseArticleFragment game;
    public final LinearLayout button;
    public final boolean isRight;

    public ArticleAnswerHandler(byte kind, TrueOrFalseArticleFragment game, LinearLayout button, boolean isRight) {
        this.kind = kind;
        this.game = game;
        this.button = button;
        this.isRight = isRight;
    }

    @Override
    public void onRelease(View view, float x, float y) {
        if (!game.clickable || game.activityRef == null || game.activityRef.get() == null) {
            return;
        }
        wpActivity activity = (wpActivity) game.activityRef.get();
        if (isRight) {
            game.setLayoutBackground(button, 2131230932);
            game.clickable = false;
            game.setAnswerState(1);
            activity.setAnswerResult(1);
            activity.updateGameProgress(1f, true);
            game.showAnswerResult();
        } else {
            game.answerGame = 0;
            game.setLayoutBackground(button, 2131230930);
            activity.setAnswerResult(0);
        }
    }
}
