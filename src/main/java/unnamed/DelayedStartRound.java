package unnamed;

/**
 * Kind 0: once the find-the-mistake tiles are laid out, a round whose answer is already shown (mode 2, as a restored
 * screen lays it out) goes on as an answered round does (onRoundStart files the answer and schedules the next game),
 * unless the screen has gone meanwhile; a round still waiting for its answer waits for the player.
 */
public final class DelayedStartRound implements Runnable {
    public final FindMistakePhrasesFragment fragment;
    public final byte kind;

    public DelayedStartRound(FindMistakePhrasesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.activityRef != null
                && fragment.activityRef.get() != null && fragment.mode == 2) {
            fragment.onRoundStart();
        }
    }
}
