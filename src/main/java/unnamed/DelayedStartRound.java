package unnamed;

/** Kind 0: the find-the-mistake round starts once its tiles are laid out, unless the screen has gone meanwhile. */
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
                && fragment.activityRef.get() != null) {
            fragment.onRoundStart();
        }
    }
}
