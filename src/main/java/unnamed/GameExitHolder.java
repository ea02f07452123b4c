package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * What a game screen's exit button needs (MultiTypeHandler kind 4): the game activity, the category of the game that
 * is open, and the mode (1 when the game was opened from a message, so leaving it posts a message event).
 */
public final class GameExitHolder {
    public final AbstractActivity activity;
    public final int gameCategory;
    public final int mode;

    public GameExitHolder(AbstractActivity activity, int gameCategory, int mode) {
        this.activity = activity;
        this.gameCategory = gameCategory;
        this.mode = mode;
    }
}
