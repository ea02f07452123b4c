package unnamed;

import android.view.View;

/**
 * What the hand tutorial points at: the course type, the game (-1 the dashboard, -2 the game chooser), the view to
 * point at first and an optional second one, whether the hint repeats, and the step it belongs to.
 */
public class HintInfo {
    public final int contentType;
    public final int gameId;
    public final View target;
    public final View secondTarget;
    public final boolean repeat;
    public final int step;

    public HintInfo(int contentType, int gameId, View target, View secondTarget, boolean repeat, int step) {
        this.contentType = contentType;
        this.gameId = gameId;
        this.target = target;
        this.secondTarget = secondTarget;
        this.repeat = repeat;
        this.step = step;
    }
}
