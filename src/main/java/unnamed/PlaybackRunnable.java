package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * The timed steps of the vocabulary player (VocabularyFragmentBase), by kind:
 * 0 the first-language step of the card has started, so a resume goes on with the second;
 * 1 the cards are laid out: playback goes on if it was running, otherwise the options tip shows;
 * 2 the card is done: the next card is shown and, while playing, played;
 * 3 and 4 the pager moves to the card chosen after one was marked known;
 * 5 the screen is back: the options tip shows;
 * 6 the second-language sound of the card plays, then the advance is scheduled;
 * 7 hands-free play starts again.
 */
public final class PlaybackRunnable implements Runnable {
    public final VocabularyFragmentBase fragment;
    public final byte kind;

    public PlaybackRunnable(VocabularyFragmentBase fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        VocabularyFragmentBase f = fragment;
        if (f.getContext() == null || f.activityRef == null || f.activityRef.get() == null) {
            return;
        }
        wpActivity activity = (wpActivity) f.activityRef.get();
        switch (kind) {
            case 0:
                f.highlightedItem = 1;
                return;
            case 1:
                if (activity.vocabularPlaying) {
                    f.startPlayback();
                } else {
                    f.highlightOptionsView();
                }
                return;
            case 2:
                f.highlightedItem = 0;
                f.nextPage();
                if (activity.vocabularPlaying && !f.destroyed && f.pageIndex < f.wordItems.size()) {
                    f.startPlayback();
                }
                return;
            case 3:
            case 4:
                if (f.pager != null && f.pager.getAdapter() != null && f.pageIndex < f.pager.getAdapter().getItemCount()) {
                    f.pager.setCurrentItem(f.pageIndex, true);
                }
                return;
            case 5:
                f.highlightOptionsView();
                return;
            case 6:
                if (f.pageIndex < f.wordItems.size()) {
                    GameItems item = (GameItems) f.wordItems.get(f.pageIndex);
                    f.highlightedItem = 1;
                    activity.playSoundOnce(item.appId, f.toLanguageId, item.soundId, 0L);
                    f.schedulePlaybackAdvance(0);
                }
                return;
            default:
                f.startHandsFreeTimer();
        }
    }
}
