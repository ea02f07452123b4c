package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * Runs once the toolbar has slid for a new game: the screen takes the new game's id and, if the
 * title view does not show the new title yet, shows it.
 */
public final class TitleSwitchRunnable implements Runnable {
    public final AbstractActivity activity;
    public final int gameId;
    public final String title;
    public final int reviewId;
    public final boolean animate;

    public TitleSwitchRunnable(AbstractActivity activity, int gameId, String title, int reviewId, boolean animate) {
        this.activity = activity;
        this.gameId = gameId;
        this.title = title;
        this.reviewId = reviewId;
        this.animate = animate;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.gameId = gameId;
        if (title != null && activity.titleView != null && !title.contentEquals(activity.titleView.getText())) {
            activity.titleView.setText(title);
        }
    }
}
