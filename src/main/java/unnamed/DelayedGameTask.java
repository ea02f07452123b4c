package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * Posted by a game when its round is answered (kind 2): after the delay, the game is done and the
 * words-and-phrases screen moves on to the end of the game. Nothing happens once the game has
 * left its screen.
 */
public final class DelayedGameTask implements Runnable {
    public final GameFragment fragment;
    public final long delay;
    public final byte kind;

    public DelayedGameTask(GameFragment fragment, long delay, byte kind) {
        this.fragment = fragment;
        this.delay = delay;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2 || !fragment.isAdded() || !(fragment.getActivity() instanceof wpActivity)) {
            return;
        }
        wpActivity activity = (wpActivity) fragment.getActivity();
        if (activity.isFinishing()) {
            return;
        }
        fragment.shouldOpenNextGame = false;
        activity.finishGame();
    }
}
